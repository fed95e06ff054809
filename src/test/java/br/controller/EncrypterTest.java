/*
 * Checks that Encrypter changes a text, that a fresh instance restores it, that empty input stays
 * empty, and that decrypting null gives an empty string.
 */
package br.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class EncrypterTest {

	@Test
	public void cifraEDecifraOTexto() {
		Encrypter encrypter = new Encrypter();
		String cifrado = encrypter.encrypter("MISTERCHEFNET");
		assertNotEquals("MISTERCHEFNET", cifrado);
		assertEquals("MISTERCHEFNET", new Encrypter().decrypter(cifrado));
		assertEquals("", encrypter.encrypter(""));
		assertEquals("", encrypter.decrypter(null));
	}
}
