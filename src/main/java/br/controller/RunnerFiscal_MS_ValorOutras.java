/*
 * Entry point that opens the main window through ControllerPrincipal.
 */
package br.controller;

public class RunnerFiscal_MS_ValorOutras {

    public static void main(String[] args) {
        new ControllerPrincipal().iniciarFrame();
    }
}
