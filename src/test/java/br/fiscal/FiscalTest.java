/*
 * Runs Fiscal on a sample input file and compares the rewritten file with expected resources, once
 * for each radio-button mode. licenciar builds FramePrincipal so that its static radio buttons
 * exist, and it sets a one-CNPJ license list. corrigir copies the input into a temp folder, as the
 * program does, and Fiscal then rewrites the original.
 */
package br.fiscal;

import static org.junit.Assert.assertEquals;

import br.Dialogos;
import br.controller.ProcurarArquivo;
import br.view.FramePrincipal;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class FiscalTest {

	@BeforeClass
	public static void licenciar() {
		Dialogos.limpar();
		new FramePrincipal();
		br.controller.Converters.licenca = new ArrayList<String>(Arrays.asList("12345678000195"));
	}

	/** Copia o arquivo de entrada como o programa faz, roda Fiscal e devolve as linhas gravadas. */
	private List<String> corrigir(String pasta) throws Exception {
		new File(pasta + "/temp").mkdirs();
		String entrada = pasta + "/sintegra.txt";
		Files.copy(Paths.get(getClass().getResource("/sintegra/entrada.txt").toURI()), Paths.get(entrada), StandardCopyOption.REPLACE_EXISTING);
		new ProcurarArquivo().copy(entrada, pasta + "/temp/sintegra.txt");
		new Fiscal(pasta + "/", "sintegra.txt", pasta + "/temp/");
		return Files.readAllLines(Paths.get(entrada));
	}

	private List<String> esperado(String nome) throws Exception {
		return Files.readAllLines(Paths.get(getClass().getResource("/sintegra/" + nome).toURI()));
	}

	@Test
	public void valorOutrasReescreveRegistrosETotais() throws Exception {
		FramePrincipal.rdbtnValorOutras.setSelected(true);
		assertEquals(esperado("valor-outras.txt"), corrigir("valorOutras"));
	}

	@Test(expected = UncheckedIOException.class)
	public void erroDeLeituraNaoPassaEmSilencio() {
		new File("semCopia").mkdirs();
		// No temp copy exists in this folder, so the failed read must surface as
		// UncheckedIOException.
		new Fiscal("semCopia/", "sintegra.txt", "semCopia/temp/");
	}

	@Test
	public void registro53DescartaValoresZeradosERecontaTotais() throws Exception {
		FramePrincipal.rdbtnRegistro53.setSelected(true);
		assertEquals(esperado("registro53.txt"), corrigir("registro53"));
	}
}
