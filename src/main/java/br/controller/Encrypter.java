/*
 * Wraps a Jasypt BasicTextEncryptor whose password is fixed in the constructor, so text encrypted
 * by one instance can be decrypted by any other. Null or empty input returns "" in both directions
 * without reaching the encryptor.
 */
package br.controller;

import org.jasypt.util.text.BasicTextEncryptor;

public class Encrypter {

    private BasicTextEncryptor bte;

    public Encrypter() {
        bte = new BasicTextEncryptor();
        bte.setPassword("<ENCRYPTION_PASSWORD>");
    }

    public String encrypter(String textoEncryter) {
        String seuTextoCriptografado;
        if(textoEncryter == null || textoEncryter.equals("")){
            seuTextoCriptografado = "";
        }else{
            seuTextoCriptografado = bte.encrypt(textoEncryter);
        }
        
        return seuTextoCriptografado;
    }

    public String decrypter(String textoDecrypter) {
        String seuTextoNovamenteDescriptografado;
        if(textoDecrypter == null || textoDecrypter.equals("")){
           seuTextoNovamenteDescriptografado = "";
        }else{
            // Input not produced with the same password makes Jasypt throw; nothing here catches
            // it.
            seuTextoNovamenteDescriptografado = bte.decrypt(textoDecrypter);
        }
        return seuTextoNovamenteDescriptografado;
    }
}
