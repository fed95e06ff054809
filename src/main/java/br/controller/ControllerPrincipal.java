/*
 * Builds the main window, wires its two listener callbacks, and fills the domain label from a
 * background thread. procurarArq first calls buscarCaminho, which sets the three path fields, and
 * then passes them to a new Fiscal. atualizarArq reads the same fields without refreshing them, so
 * it depends on an earlier procurarArq having filled them. A successful procurarArq ends the whole
 * process.
 */
package br.controller;

import br.fiscal.Fiscal;
import br.listeners.FrameListeners;
import br.view.FramePrincipal;
import br.view.Mensagens;

import java.io.UncheckedIOException;
import java.util.ArrayList;

public class ControllerPrincipal {
    private FramePrincipal framePrincipal   = new  FramePrincipal();
    /**
     * Directory of the chosen file with a trailing "/", e.g. "C:/dados/" for "C:/dados/nota.txt";
     * arquivoNome holds "nota.txt" and caminhoTemp the directory of the temp copy.
     */
    private String caminho;
    private String caminhoTemp;
    private String arquivoNome;

      /**********************************/
     /*  MÉTODOS                       */
    /**********************************/
    public void iniciarFrame(){

        framePrincipal.addFrameListeners(new FrameListeners() {
            public void procurarArq() {
                buscarCaminho();
                // After a cancelled dialog or a failed copy, list entry 0 is "", so split gives
                // [""] and arquivoNome ends up "", which stops here before any Fiscal is built.
                if (arquivoNome.isEmpty()) {
                    return;
                }
                try {
                    new Fiscal(caminho, arquivoNome, caminhoTemp);
                } catch (UncheckedIOException e) {
                    new Mensagens().getMsgErro("Erro ao atualizar o arquivo:\n"+e.getCause().getMessage());
                    return;
                }
                
                new Mensagens().getMsgSucesso("Arquivo Atualizado com Sucesso!");
                System.exit(0);
            }
            public void atualizarArq() {
                new Fiscal(caminho, arquivoNome, caminhoTemp);
            }
        });

        // Passing null centres the frame on the screen.
        framePrincipal.setLocationRelativeTo(null);
        // Started before setVisible so the remote lookup runs while the window is already showing.
        setDominio();
        framePrincipal.setVisible(true);
    }

    private void setDominio() {
        // The HTTP lookup runs on its own thread so the window is not blocked while it waits on
        // the network.
        new Thread(new Runnable() {
                public void run() {
                     FramePrincipal.lbl_dominio.setVisible(true);
                     String dominioret = DaoAuditorWebGet.getConfiguracaoAuditor();
                     if (dominioret == null) {
                          // Null means no domain file was found, so the label shows this hint
                          // instead.
                          dominioret = "dns nao configurado c:/dominio.txt";
                     }
                     FramePrincipal.lbl_dominio.setText(dominioret);
                }
           }).start();
    }

    /**
     * Relies on ProcurarArquivo having replaced backslashes with "/". Every segment but the last
     * is rejoined with "/" to form the directory, and the last becomes the file name. For the temp
     * path only the directory is kept, and its file name is discarded.
     */
    private void buscarCaminho(){
        ArrayList<String> list = new ProcurarArquivo().buscarFile();
        String[] vetorCaminho = list.get(0).split("/");
        int size = vetorCaminho.length;
        caminho = "";
        for (int j = 0; j < size-1; j++) {
            caminho = caminho+vetorCaminho[j]+ "/";
        }
        arquivoNome = vetorCaminho[size-1];

        String[] vetorCaminho1 = list.get(1).split("/");
        int size1 = vetorCaminho1.length;
        caminhoTemp = "";
        for (int j = 0; j < size1-1; j++) {
            caminhoTemp = caminhoTemp+vetorCaminho1[j]+ "/";
        }
    }
}
