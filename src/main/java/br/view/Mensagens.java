/*
 * Shows modal JOptionPane dialogs with fixed or caller-supplied text, centered on the screen
 * because no parent is given. The constructor sets the look and feel and the shared title used by
 * every dialog except getMsgSucesso.
 */
package br.view;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Mensagens {
	
	String title;
	
	public Mensagens() {					
		//para usar a interface grafica do SO Windows
		try {
			// This changes the look and feel for the whole application each time a Mensagens is
			// created.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}catch(Exception e) {
			e.printStackTrace();
		}		
			
			title = " = Notificação =";
	}
	
	public void msgConexaoSucesso() {
		
		String msg = "Conexão com Sucesso";
		// The call blocks until the user closes the dialog.
		JOptionPane.showMessageDialog(null,msg,title,JOptionPane.INFORMATION_MESSAGE);		

	}
	
	public  void msgConexaoErroFire() {
		
		String msg = "Erro ao conectar no Banco de Dados Sefaz. Verifique se programa GAD esta aberto ou"
				+ "  contate o suporte";
		JOptionPane.showMessageDialog(null,msg,title,JOptionPane.ERROR_MESSAGE);		

	}
	
	public  void msgConexaoErroMS() {
		
		String msg = "Erro ao conectar no Banco de Dados MS, por favor contate o suporte";
		JOptionPane.showMessageDialog(null,msg,title,JOptionPane.ERROR_MESSAGE);		

	}
	
	public  void getMsgErroLocarlizar() {
		
		String msg = "Problemas para localizar";
		JOptionPane.showMessageDialog(null,msg,title,JOptionPane.ERROR_MESSAGE);

	}
	
	public  void getMsgErro(String msg) {
		JOptionPane.showMessageDialog(null,msg,title,JOptionPane.ERROR_MESSAGE);

	}
	
	public  void getMsgSucesso(String msg) {
		// Uses JOptionPane's default title and information icon instead of the shared title.
		JOptionPane.showMessageDialog(null,msg);
	}
}
