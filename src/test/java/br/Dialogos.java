package br;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Fecha cada diálogo de mensagem assim que ele abre e guarda o texto que o usuário leria; a escolha
 * de arquivo recebe {@link #arquivo}.
 */
public class Dialogos {

	public static final List<String> mensagens = new CopyOnWriteArrayList<String>();

	/** Arquivo que a escolha de arquivo recebe; null cancela a escolha. */
	public static File arquivo;

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(evento -> {
			if (evento.getID() == WindowEvent.WINDOW_OPENED && evento.getSource() instanceof JDialog) {
				JDialog dialogo = (JDialog) evento.getSource();
				if (dialogo.getContentPane().getComponent(0) instanceof JFileChooser) {
					JFileChooser escolha = (JFileChooser) dialogo.getContentPane().getComponent(0);
					if (arquivo == null) {
						escolha.cancelSelection();
					} else {
						escolha.setSelectedFile(arquivo);
						escolha.approveSelection();
					}
					return;
				}
				mensagens.add(String.valueOf(((JOptionPane) dialogo.getContentPane().getComponent(0)).getMessage()));
				dialogo.dispose();
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	public static void limpar() {
		mensagens.clear();
	}
}
