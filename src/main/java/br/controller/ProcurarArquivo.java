/*
 * Lets the user pick a .txt file in a Swing dialog, copies it into the system temp directory and
 * returns a two-element list. Index 0 holds the original path and index 1 the temp copy, both with
 * forward slashes. On cancel both entries are "". If the copy fails, only index 0 is cleared.
 */
package br.controller;

import br.view.Mensagens;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class ProcurarArquivo {

    public ArrayList<String> buscarFile(){
        String caminho    = "";
        String caminhoTemp = "";
        ArrayList<String> diretorio = new ArrayList<String>();
        JFileChooser escolherArquivo = new JFileChooser();

        FileNameExtensionFilter filter = new FileNameExtensionFilter("Arquivo txt, atenção!!!", "txt");
        escolherArquivo.setFileFilter(filter);
        int retorno = escolherArquivo.showOpenDialog(null);

        if(retorno == JFileChooser.APPROVE_OPTION){
            caminho                          = escolherArquivo.getSelectedFile().getAbsolutePath();
            // The file name is appended straight to java.io.tmpdir with no separator added, so the
            // result depends on how that property ends.
            caminhoTemp       = System.getProperty("java.io.tmpdir") + escolherArquivo.getSelectedFile().getName();
            try {
               copy(caminho, caminhoTemp);
            } catch (IOException e) {
               e.printStackTrace();
               new Mensagens().getMsgErro("Erro ao copiar o arquivo:\n"+e.getMessage());
               // Clearing only the source path makes the controller treat this like a cancel.
               caminho = "";
            }
            // Windows separators become "/" because the caller splits on "/"; "C:\dados\nota.txt"
            // becomes "C:/dados/nota.txt".
            caminho = caminho.replace("\\", "/");
            caminhoTemp = caminhoTemp.replace("\\", "/");
        }

        diretorio.add(0, caminho);
        diretorio.add(1, caminhoTemp);
        return diretorio;
    }

    /**
     * Copies the whole source file through NIO channels and overwrites any existing destination.
     */
    public void copy(String arquivoOrigem,String arquivoDestino) throws IOException{
       File origem = new File(arquivoOrigem);
       File destino = new File(arquivoDestino);

       FileChannel canalEntrada = new FileInputStream(origem).getChannel();
       FileChannel canalSaida = new FileOutputStream(destino).getChannel();

       canalEntrada.transferTo(0, origem.length(), canalSaida);

       canalEntrada.close();
       canalSaida.close();
    }
}
