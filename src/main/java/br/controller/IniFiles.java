package br.controller;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class IniFiles {

   private String caminho;

   public IniFiles(String caminho) {
      this.caminho = caminho;
   }

   //RETORNA O VALOR DE chave= NA SECAO [secao], OU null SE O ARQUIVO OU A CHAVE NAO EXISTIR
   public String getString(String secao, String chave) {
      String secaoAtual = "";
      try (BufferedReader lerArq = new BufferedReader(new FileReader(caminho))) {
         String linha;
         while ((linha = lerArq.readLine()) != null) {
            linha = linha.trim();
            if (linha.startsWith("[") && linha.endsWith("]")) {
               secaoAtual = linha.substring(1, linha.length() - 1).trim();
            } else if (secaoAtual.equalsIgnoreCase(secao) && linha.contains("=")) {
               String[] par = linha.split("=", 2);
               if (par[0].trim().equalsIgnoreCase(chave)) {
                  return par[1].trim();
               }
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
      return null;
   }
}
