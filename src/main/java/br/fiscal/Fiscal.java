package br.fiscal;

import br.view.Converters;
import br.view.FramePrincipal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Esta classe será responsavel por realizar a leitura do Arquivo Sintegra e gravar o arquivo corrigido
 */

public class Fiscal {
	
	/**
	 * saida is static, so every Fiscal instance writes through the writer opened most recently.
	 */
	private static PrintWriter saida;
	private BufferedReader ler = null;
	private File doc;
	private FileWriter writer;
	private String diretorio;
	private String arquivoNOME;
	
	/**
	 * Both counters run across the whole file and feed the totals written back into the type-90
	 * line.
	 */
	private int cont53= 0;
	private int cont99= 0;
	/**
	 * Construtor passado o diretório, nome do arquivo e o caminho temporario
	 * @param caminho
	 * @param arquivoNome
	 * @param caminhoTemp
	 */
	public Fiscal(String caminho, String arquivoNome, String caminhoTemp){
		// The input is read from the temporary path, and the result is written under caminho with
		// the same file name.
		doc = new File(caminhoTemp+arquivoNome);
		diretorio = caminho;
		arquivoNOME = arquivoNome;
		// Constructing the object runs the whole conversion at once.
		editSintegra();
	}
	
	public void editSintegra(){
		
		try {
			writer = new FileWriter(diretorio+arquivoNOME);
			saida = new PrintWriter(writer,true);
			ler = new BufferedReader(new FileReader(doc));
			String linha;
			
			//CONSTANTES DE VALIDAÇÃO (Início)
			Pattern padrao10 = Pattern.compile("^(10)(.{14})(.*)$");
			// Type 50 matches only 126-character lines (2+14+14+25+1+13*5+5) whose position 57
			// holds the letter T.
			Pattern padrao50 = Pattern.compile("^(50)(.{14})(.{14})(.{25})(T)(.{13})(.{13})(.{13})(.{13})(.{13})(.{5})$");
			Pattern padrao53 = Pattern.compile("^(53)(.{14})(.{14})(.{26})(.{13})(.{13})(.*)$");
			// Both type-54 patterns must match the same line; this one fixes the length at 126
			// (2+84+12+28).
			Pattern padrao54 = Pattern.compile("^(54)(.{84})(.{12})(.{28})$");
			Pattern padrao54Acrescimo = Pattern.compile("^(54)(.{32})(.{3})(.{14})(.{23})(.*)$");
			Pattern padrao61 = Pattern.compile("^(61)(.{55})(.{13})(.{13})(.{12})(.{13})(.{13})(.{4})(.*)$");
			Pattern padrao90 = Pattern.compile("^(90)(.{14})(.*)$");
			//CONSTANTES DE VALIDAÇÃO (Fim)
			
			while((linha = ler.readLine()) != null){
				//REALIZA OS PATTERNS
				Matcher pesquisa10 = padrao10.matcher(linha);
				Matcher pesquisa50 = padrao50.matcher(linha);
				Matcher pesquisa53 = padrao53.matcher(linha);
				Matcher pesquisa54 = padrao54.matcher(linha);
				Matcher pesquisa54Acrescimo = padrao54Acrescimo.matcher(linha);
				Matcher pesquisa61 = padrao61.matcher(linha);
				Matcher pesquisa90 = padrao90.matcher(linha);
				
				// A type-10 or type-90 line whose 14 characters after the type are rejected by
				// listaCNPJ ends the JVM with status 0. Lines already printed stay in the output
				// file, because println flushes.
				if(pesquisa10.matches()){
					//VALIDANDO SE É UMA DAS EMPRESAS AUTORIZADAS A USAR O PROGRAMA
					if(Converters.listaCNPJ(pesquisa10.group(2))==false){
						System.exit(0);
					}
				}
				if(pesquisa90.matches()){
					//ENCERRANDO PROGRAMA CASO NÃO SEJA DE UMA DAS EMPRESAS AUTORIZADAS
					if(Converters.listaCNPJ(pesquisa90.group(2))==false){
						System.exit(0);
					}
				}
				
				// With this option, each rewritten line ends in continue, so it skips the plain
				// copy below and is written only once.
				if(FramePrincipal.rdbtnValorOutras.isSelected()){
					
					//pesquisar 50
					if(pesquisa50.matches()){
						// The three 13-character groups after group 6 become 39 zeros, and group 6
						// is repeated in place of group 10, so the line keeps its 126 characters.
						System.out.println(pesquisa50.group(1)+
								pesquisa50.group(2)+
								Converters.stringCampo(14, pesquisa50.group(3))+
								pesquisa50.group(4)+
								pesquisa50.group(5)+
								pesquisa50.group(6)+
								"00000000000000000000000000"+
								"0000000000000"+
								pesquisa50.group(6)+
								pesquisa50.group(11));
						
						saida.println(pesquisa50.group(1)+
								pesquisa50.group(2)+
								Converters.stringCampo(14, pesquisa50.group(3))+
								pesquisa50.group(4)+
								pesquisa50.group(5)+
								pesquisa50.group(6)+
								"00000000000000000000000000"+
								"0000000000000"+
								pesquisa50.group(6)+
								pesquisa50.group(11));
						// Every line written adds one to cont99.
						cont99++;
						continue;
					}else if(pesquisa53.matches()){
						//pesquisar 53
						System.out.println(pesquisa53.group(1)+
								pesquisa53.group(2)+
								Converters.stringCampo(14, pesquisa53.group(3))+
								pesquisa53.group(4)+
								pesquisa53.group(5)+
								pesquisa53.group(6)+
								pesquisa53.group(7));
						
						saida.println(pesquisa53.group(1)+
								pesquisa53.group(2)+
								Converters.stringCampo(14, pesquisa53.group(3))+
								pesquisa53.group(4)+
								pesquisa53.group(5)+
								pesquisa53.group(6)+
								pesquisa53.group(7));
						// Type-53 lines handled here are counted without the zero-value filter
						// further down.
						cont53++;
						cont99++;
						continue;
						
					}else if(pesquisa54.matches() && pesquisa54Acrescimo.matches()){
						//pesquisar 54
						
						System.out.println(pesquisa54Acrescimo.group(3));
						// "999" sits at characters 35 to 37. That case zeroes the 23 characters
						// after the next 14. Any other value zeroes the 12 characters at offset
						// 86.
						if(pesquisa54Acrescimo.group(3).equals("999")){
							System.out.println(pesquisa54Acrescimo.group(1)+
									pesquisa54Acrescimo.group(2)+
									pesquisa54Acrescimo.group(3)+
									pesquisa54Acrescimo.group(4)+
									"00000000000000000000000"+
									pesquisa54Acrescimo.group(6));
							
							saida.println(pesquisa54Acrescimo.group(1)+
									pesquisa54Acrescimo.group(2)+
									pesquisa54Acrescimo.group(3)+
									pesquisa54Acrescimo.group(4)+
									"00000000000000000000000"+
									pesquisa54Acrescimo.group(6));
						}else{
							System.out.println(pesquisa54.group(1)+
									pesquisa54.group(2)+
									"000000000000"+
									pesquisa54.group(4));
							
							saida.println(pesquisa54.group(1)+
									pesquisa54.group(2)+
									"000000000000"+
									pesquisa54.group(4));
						}
						cont99++;
						continue;
					}else if(pesquisa61.matches()){
						//pesquisar 61
						
						saida.println(pesquisa61.group(1)+
								pesquisa61.group(2)+
								pesquisa61.group(3)+
								"0000000000000"+
								"000000000000"+
								"0000000000000"+
								pesquisa61.group(3)+
								"0000"+
								pesquisa61.group(9));
						cont99++;
						continue;
						
					}
				}
				// Under valor outras every type-53 line has already been handled above, so this
				// check takes effect only for the registro 53 option.
				if(FramePrincipal.rdbtnValorOutras.isSelected() ||
						FramePrincipal.rdbtnRegistro53.isSelected()){
					if(pesquisa53.matches()){
						//registro 53 com base de calculo ou valor igual a 0 é descartado; os demais somam 1 ao cont53
						//pesquisar 53
						
						long valorBase = Long.parseLong(pesquisa53.group(5));
						long valor = Long.parseLong(pesquisa53.group(6));
						
						// A discarded line is not written and adds nothing to cont53 or cont99.
						if(valorBase==0 || valor==0){
							continue;
						}
						cont53++;
					} 
				}
				if(pesquisa90.matches()){
					// The type-90 line counts itself before the totals are formatted.
					cont99++;
					// doubleCampo left-pads each count to 8 digits, so a cont53 of 37 becomes
					// "00000037".
					linha = verificaTotalizadorFinal(linha,Converters.doubleCampo(8,String.valueOf(cont53)),Converters.doubleCampo(8,String.valueOf(cont99)));
					saida.println(linha);
				}else{
					cont99++;
					System.out.println(linha);
					saida.println(linha);
				}
			}
		} catch(IOException ex){
			ex.printStackTrace();
			throw new UncheckedIOException(ex);
		} finally {
			if(saida != null){
				saida.close();
			}
			if(ler != null){
				try {
					ler.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Metodo que modifica a contagem de registros logo após a leitura da linha que inicia o bloco de registro 90, assim será possivel realizar
	 * a contagem da quantidade de registros e modificar o registro, effect.
	 * 
	 * 
	 * @param linha - passado a linha referente ao registro
	 * @param cont53 - passado a quantidade de registros efetivos do registro 53
	 * @param cont99 - passado a quantidade de registros efetivos do registro 99
	 * @return - retorna a linha modificada de acordo com a quantidade de registros = 53 e = 99
	 */
	private String verificaTotalizadorFinal(String linha, String cont53, String cont99) {
		
		// After offset 30 (type plus 14 plus 14), the line holds 10-character blocks, each a
		// 2-character type and an 8-digit count. Only the first "99" block is rewritten, and the
		// loop stops there.
		for(int i = 30 ; i < linha.length(); i+=10){
			
			System.out.println(linha);
			String reg = linha.substring(i, i+2);
			
			if(reg.equals("53")){
				// Characters i+2 to i+9 are replaced by the count, so the length is kept while the
				// count has 8 digits.
				linha = linha.substring(0,i+2)+ cont53 +linha.substring(i+10, linha.length());
			}
			if(reg.equals("99")){
				linha = linha.substring(0,i+2)+ cont99 +linha.substring(i+10, linha.length());
				break;
			}
			
		}
		
		
		return linha;
	}

	
	

}
