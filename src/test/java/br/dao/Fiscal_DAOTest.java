/*
 * Runs the Fiscal_DAO menu actions against an H2 TCP server. Setup writes the INI file pointing at
 * localhost, starts H2, loads the shared schema with two rows and opens FramePrincipal. Each test
 * presses a function key, clicks the first item of the menu it opened and reads the table back.
 */
package br.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.Dialogos;
import br.controller.connectionMS.ConnectionDAO_MS;
import br.view.FramePrincipal;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.swing.JMenu;

import org.h2.tools.RunScript;
import org.h2.tools.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Os métodos rodam em ordem: o último derruba o servidor. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Fiscal_DAOTest {

	private static Server servidor;
	private static FramePrincipal tela;

	@BeforeClass
	public static void iniciarBanco() throws Exception {
		Dialogos.limpar();
		Files.write(Paths.get("c:\\Ms\\MisterChefNet\\misterchefnet.ini"), Arrays.asList("[Rede]", "Servidor=localhost"));
		new File("h2").mkdirs();
		// -ifNotExists lets H2 create the database on its first connection, and -baseDir keeps its
		// files under the h2 folder.
		servidor = Server.createTcpServer("-tcpPort", "1433", "-ifNotExists", "-baseDir", "h2").start();
		// O banco novo é criado pelo primeiro login que ConnectionDAO_MS tenta
		try (Connection conn = ConnectionDAO_MS.getConnectionMs()) {
			// The H2 files persist between runs, so the table is dropped and rebuilt to start each
			// run from the same two rows.
			conn.createStatement().execute("DROP TABLE IF EXISTS [Pedidos Compras Entregues]");
			RunScript.execute(conn, Files.newBufferedReader(Paths.get("../../db/schema.sql"), StandardCharsets.UTF_8));
			conn.createStatement().execute("INSERT INTO [Pedidos Compras Entregues] VALUES ('T', 100, 18, 18, 50, 9), ('F', 0, 0, 0, 0, 0)");
		}
		tela = new FramePrincipal();
		tela.setVisible(true);
	}

	@AfterClass
	public static void fechar() {
		tela.dispose();
		servidor.stop();
	}

	/**
	 * Fails if the menu is already open, then requires that the key opens it and that its first
	 * item reports only the success message.
	 */
	private void pressionar(int tecla, JMenu menu) {
		assertFalse(menu.isVisible());
		tela.getContentPane().dispatchEvent(new KeyEvent(tela.getContentPane(), KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, tecla, KeyEvent.CHAR_UNDEFINED));
		assertTrue(menu.isVisible());
		Dialogos.limpar();
		menu.getItem(0).doClick();
		assertEquals(Arrays.asList("Ajustado com Sucesso!"), Dialogos.mensagens);
	}

	/**
	 * Each row becomes its column values, each followed by a space, and then a '|', so the whole
	 * table fits one comparable string.
	 */
	private String linhas(String colunas) throws Exception {
		StringBuilder texto = new StringBuilder();
		try (Connection conn = ConnectionDAO_MS.getConnectionMs();
				ResultSet rs = conn.createStatement().executeQuery("SELECT " + colunas + " FROM [Pedidos Compras Entregues]")) {
			while (rs.next()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					texto.append(rs.getString(i)).append(' ');
				}
				texto.append('|');
			}
		}
		return texto.toString();
	}

	@Test
	public void a_f8AjustaBaseIcms() throws Exception {
		pressionar(KeyEvent.VK_F8, tela.getJMenuBar().getMenu(0));
		// Row 1 goes from T 100 18 18 50 9 to F, with the next three columns zeroed and the last
		// two kept; the all-zero row only changes T to F.
		assertEquals("F 0.00 0.00 0.00 50.00 9.00 |F 0.00 0.00 0.00 0.00 0.00 |", linhas("*"));
	}

	@Test
	public void b_f2ZeraIcmsST() throws Exception {
		pressionar(KeyEvent.VK_F2, tela.getJMenuBar().getMenu(1));
		assertEquals("0.00 0.00 |0.00 0.00 |", linhas("[Base Calculo ICMS ST], [Valor ICMS ST]"));
	}

	@Test
	public void c_semServidorAvisaOUsuario() {
		// With the server stopped, baseIcms must show a connection error first and then an update
		// error.
		servidor.stop();
		Dialogos.limpar();
		new Fiscal_DAO().baseIcms();
		assertEquals(2, Dialogos.mensagens.size());
		assertTrue(Dialogos.mensagens.get(0).startsWith("Erro ao conectar no Banco de Dados MS"));
		assertTrue(Dialogos.mensagens.get(1).startsWith("Erro ao executar update:"));
	}
}
