/*
 * Covers br.view.Converters: listaCNPJ against the shared license list, and the formatting of
 * values, dates and fields under a pt-BR default locale that is restored afterwards.
 */
package br.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.Dialogos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class ConvertersTest {

	@Test
	public void listaCNPJRecusaQuemNaoEstaNaLicenca() {
		Dialogos.limpar();
		// A null license list rejects just as an unlisted CNPJ does; each rejection adds one
		// message, and the accepted CNPJ adds none, so the count stays at 2.
		br.controller.Converters.licenca = null;
		assertFalse(Converters.listaCNPJ("12345678000195"));
		br.controller.Converters.licenca = new ArrayList<String>(Arrays.asList("12345678000195"));
		assertFalse(Converters.listaCNPJ("99999999000199"));
		assertEquals(2, Dialogos.mensagens.size());
		for (String mensagem : Dialogos.mensagens) {
			assertTrue(mensagem.startsWith("CNPJ não consta na lista dos Autorizados"));
		}
		assertTrue(Converters.listaCNPJ("12345678000195"));
		assertEquals(2, Dialogos.mensagens.size());
	}

	@Test
	public void conversoesDeValoresDatasECampos() {
		Locale anterior = Locale.getDefault();
		// These expectations rely on pt-BR's comma decimals and dot grouping, as in 1.234,50.
		Locale.setDefault(new Locale("pt", "BR"));
		try {
			assertEquals(" R$ 1.234,50", Converters.moedaDoubleToString(1234.5));
			assertEquals(1234.56, Converters.formateValor("1.234,56", 2), 0);
			assertEquals("31/01/2026", Converters.formateDateToString(Converters.formataData("31/01/2026", "dd/MM/yyyy")));
			assertEquals(null, Converters.formataData("", "dd/MM/yyyy"));
			assertEquals(42L, Converters.formateCodigo("0042"));
			assertEquals(7.25, Converters.doubleNumero("7,25"), 0);
			assertEquals("7,25", Converters.truncateDoubleToString(7.256, 2));
			assertEquals("7,20", Converters.truncateDoubleToString(7.2, 2));
			// 0.125 gives 0.12, but 1234.567 gives 1234,57, so a dropped digit of exactly five
			// does not round up while higher ones do.
			assertEquals(0.12, Converters.converterDoubleDoisDecimais(0.125), 0);
			assertEquals("1234,57", Converters.converterDoubleDoisDecimaisToString(1234.567));
			// In a width of 14, 123.45 loses its dot and is padded right with nine spaces; abc
			// gives ISENTO padded to 8.
			assertEquals("12345         ", Converters.stringCampo(14, "123.45"));
			assertEquals("ISENTO  ", Converters.stringCampo(8, "abc"));
			// Left-pads with zeros: 37 in a width of 8 gives 00000037.
			assertEquals("00000037", Converters.doubleCampo(8, "37"));
			assertEquals("  a", Converters.rtrim("  a  "));
			assertEquals("a  ", Converters.ltrim("  a  "));
		} finally {
			Locale.setDefault(anterior);
		}
	}
}
