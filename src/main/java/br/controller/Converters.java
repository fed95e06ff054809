package br.controller;

import java.util.ArrayList;

public class Converters {

   //CNPJ DA LICENCA, PREENCHIDOS POR DaoAuditorWebGet E LIDOS POR br.view.Converters.listaCNPJ
   public static ArrayList<String> licenca;
}
