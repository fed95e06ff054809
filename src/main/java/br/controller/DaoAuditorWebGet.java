/*
 * Reads a domain from a local text file, queries the license endpoint with it and, on a non-empty
 * JSON array, appends each "cnpj" value to the shared Converters.licenca list. The returned string
 * is shown as the label text: the domain on success, null when there is no domain file, or a fixed
 * message when the endpoint fails or returns "[]".
 */
package br.controller;

import br.view.Mensagens;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DaoAuditorWebGet {
   
   /**
    * Public flag read elsewhere; set to true on every non-empty endpoint response.
    */
   public static boolean BOOL_SAVE = true;  
   private static boolean instancia_bool = false;
   
   /**
    * Returns the first non-blank line, trimmed, or null when the file is missing or holds only
    * blank lines. An IOException is printed, and the method then returns whatever was found before
    * it, usually null.
    */
   public static String pathDominio(){
      FileReader arq;
      BufferedReader lerArq;
      String dominio = null;
      try {
         String path = "C:/dominio.txt";
         String pathname = path;
         File file = new File(pathname);
         // A missing file returns early without opening a reader.
         if(!file.exists()){
            return null;
         }
         String linha = "";
         arq = new FileReader(path);
         lerArq = new BufferedReader(arq);
         while ((linha = lerArq.readLine()) != null) {
            if(linha != null){
               if(!(linha.trim().equals(""))){
                  dominio = linha.trim();
                  break;
               }               
            }
         }
         arq.close();
      } catch (IOException e) {
         e.printStackTrace();
      }
      return dominio;
   }
   
   public static String getConfiguracaoAuditor(){
      String instancias = null;
      if(instancias==null){
         instancias = pathDominio();
      }
      if(instancias == null){
         //INSTANCIA NAO LOCALIZADA
         return null;
      }       
      // Null here means a non-200 status or an exception in the request.
      String retorno = WebHttpController.getConfigAuditor(instancias);
      if(retorno == null){
         return "Não foi possível carregar as configurações endpoint.";
      }else{
         //TRATAMENTO DE RETORNO
         if(retorno.equals("[]")){
            //INFORMA FALHA DE SELECAO DE INSTANCIA
            if(instancia_bool){
               BOOL_SAVE = false;
            }
            return "Não foi possível carregar as configurações endpoint.";
         }else{
            BOOL_SAVE = true;
            //INSTACIA LOCALIZADA SEM ERRO RETORNA DADOS
            //PREENCHE Converters.licenca COM OS CNPJ DOS OBJETOS JSON
            try {
               // A parse error is shown to the user, but the domain is still returned as a
               // success.
               JSONArray jArray = new JSONArray(retorno);
               int size = jArray.length();
               for(int i=0; i<size;i++){
                  JSONObject jsonObject = jArray.getJSONObject(i);
                  licenca(jsonObject, "cnpj");
               }            
            }catch (Exception e){
               e.printStackTrace();
               new Mensagens().getMsgErro(e.getMessage());               
            }            
            return instancias;
         }         
      }      
   }
   
   //LE AS CHAVES E VALORES DO OBJETO [JSONObject] E GUARDA OS CNPJ DA LICENCA
   private static void licenca(JSONObject objeto, String keyTable){
      // Only objects with an exact "cnpj" key are read. Then each key that merely contains "cnpj"
      // (for example "cnpj" and "cnpjFilial") adds its value. The list is never cleared here, so
      // repeated calls accumulate duplicates.
      if(objeto.has(keyTable)){         
         Iterator<?> keys = objeto.keys();
         while(keys.hasNext()){
            String key = (String)keys.next();
            System.out.println("LIC Key: "+key);
            System.out.println("LIC Value: " + objeto.get(key));
            if(key.contains("cnpj")){                  
               if(Converters.licenca == null){
                  Converters.licenca = new ArrayList<String>(); 
               }
               Converters.licenca.add(objeto.get(key).toString());
            }
         }
      }
   }
}
