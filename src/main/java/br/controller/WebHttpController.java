/*
 * Sends a GET with the domain as a query parameter and returns only the first line of a 200
 * response body. Any other status, or any exception, is printed and turned into null, which the
 * caller maps to a failure message.
 */
package br.controller;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebHttpController {

   public static String getConfigAuditor(String instancias){
       try {
           String url =  "http://licencas.example/back-end/api/licenca/dominio?dominio="+instancias;
           URL endereco = new URL(url);
           HttpURLConnection con = (HttpURLConnection) endereco.openConnection();
           con.setRequestMethod("GET");
           // Only the connect timeout is set here; reading the response uses the connection's
           // default.
           con.setConnectTimeout(10000);
           int responseCode = con.getResponseCode();

           if (responseCode == HttpURLConnection.HTTP_OK) {
               BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
               // The caller expects the whole JSON array on this single line.
               String inputMsgRet = in.readLine();
               System.out.println(inputMsgRet);// reading output
               return inputMsgRet;
           } else {
               System.out.println("erro "+responseCode);
           }
       } catch (Exception e) {
           System.out.println("Erro de leitura");
       }
       return null;
    }
}
