/*
 * Drives ControllerPrincipal.iniciarFrame with real Swing frames. One test checks the domain label
 * and the screen's widgets, first without a domain file and then with one; in the second run the
 * license HTTP calls reach the ServidorLicenca stub through the JVM proxy properties. The other
 * test presses Procurar while Dialogos cancels or supplies the file choice and records each
 * message.
 */
package br.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.Dialogos;
import br.view.FramePrincipal;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import licenca.ServidorLicenca;

public class ControllerPrincipalTest {

	/**
	 * Polls the label up to 300 times at 50 ms, about 15 seconds, waiting for it to be filled;
	 * after the limit the empty text is returned and the assertion fails.
	 */
	private String dominioExibido() throws InterruptedException {
		JLabel rotulo = FramePrincipal.lbl_dominio;
		for (int i = 0; i < 300 && rotulo.getText().isEmpty(); i++) {
			Thread.sleep(50);
		}
		return rotulo.getText();
	}

	/**
	 * Returns the last visible FramePrincipal found, or null if there is none, so earlier screens
	 * must be disposed before a new one is opened.
	 */
	private FramePrincipal tela() {
		FramePrincipal tela = null;
		for (Frame frame : Frame.getFrames()) {
			if (frame.isVisible() && frame instanceof FramePrincipal) {
				tela = (FramePrincipal) frame;
			}
		}
		return tela;
	}

	@Test
	public void abreATelaEMostraODominioDaLicenca() throws Exception {
		File dominio = new File("C:/dominio.txt");
		// Deleting the domain file forces the branch whose label names that missing file.
		dominio.delete();
		Converters.licenca = null;
		new ControllerPrincipal().iniciarFrame();
		assertEquals("dns nao configurado c:/dominio.txt", dominioExibido());
		FramePrincipal tela = tela();
		assertEquals("Atualiza Registros do  Sintegra - v 25.02", tela.getTitle());
		assertEquals("Valor Outras", FramePrincipal.rdbtnValorOutras.getText());
		assertTrue(FramePrincipal.rdbtnValorOutras.isSelected());
		assertEquals("Registro 53", FramePrincipal.rdbtnRegistro53.getText());
		assertEquals("Procurar", ((JButton) tela.getContentPane().getComponent(1)).getText());
		assertNotNull(tela.getIconImage());
		tela.dispose();

		// Port 0 lets the system pick a free port, and the proxy properties send the program's
		// HTTP requests to the stub, which answers every request with an empty list.
		HttpServer servidor = ServidorLicenca.iniciar(0);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
		try {
			dominio.getParentFile().mkdirs();
			Files.write(dominio.toPath(), Arrays.asList("", "sintegra.local"));
			new ControllerPrincipal().iniciarFrame();
			assertEquals("Não foi possível carregar as configurações endpoint.", dominioExibido());
			assertNull(Converters.licenca);
		} finally {
			servidor.stop(0);
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			dominio.delete();
		}
	}

	@Test
	public void procurarCanceladoOuSemCopiaNaoAtualizaOArquivo() throws Exception {
		Dialogos.limpar();
		new ControllerPrincipal().iniciarFrame();
		FramePrincipal tela = tela();
		JButton procurar = (JButton) tela.getContentPane().getComponent(1);
		Dialogos.arquivo = null;
		procurar.doClick();
		assertEquals(Arrays.asList(), Dialogos.mensagens);

		File arquivo = new File("procurar/sintegra.txt");
		arquivo.getParentFile().mkdirs();
		Files.write(arquivo.toPath(), Arrays.asList("10"));
		String pastaTemporaria = System.getProperty("java.io.tmpdir");
		// A temporary directory that does not exist makes the copy fail, so exactly one copy error
		// is expected and the chosen file must keep its content.
		System.setProperty("java.io.tmpdir", "pasta-que-nao-existe/");
		Dialogos.arquivo = arquivo;
		try {
			procurar.doClick();
		} finally {
			System.setProperty("java.io.tmpdir", pastaTemporaria);
			Dialogos.arquivo = null;
			tela.dispose();
		}
		assertEquals(1, Dialogos.mensagens.size());
		assertTrue(Dialogos.mensagens.get(0).startsWith("Erro ao copiar o arquivo"));
		assertEquals(Arrays.asList("10"), Files.readAllLines(arquivo.toPath()));
	}
}
