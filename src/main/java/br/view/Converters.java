package br.view;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Static helpers for parsing and formatting values, building fixed-width fields and checking CNPJ
 * licences.
 */
public class Converters {
	
	/* ======================= expressões regex para os métodos TRIM para eliminar espaços em branco ======= */
		
	    private static final Pattern LTRIM = Pattern.compile("^\\s+");
	    private static final Pattern RTRIM = Pattern.compile("\\s+$");
	    
	    /**
	     * Retorna uma String no formato de moeda
	     * 
	     * @param valor - passado o valor que deseja realizar a conversão para moeda
	     * @return - uma string referente ao valor especificado mais o simbolo da moeda
	     */
	    public static String moedaDoubleToString(double valor) {
	    	// ¤ is DecimalFormat's currency placeholder, replaced by the default locale's symbol.
	    	// The separators also follow that locale.
	    	String moeda = " ¤ ###,###,##0.00";
	    	DecimalFormat df1 = new DecimalFormat(moeda);
	    	return df1.format(valor);
	    	
	    	
		}
	    /**
	     * Recebe um valor qualquer e converte no padrão de casas decimais definidas no parametro casasDecimais
	     * 
	     * @param valor - passado string referente o valor que você deseja realizar a conversão
	     * @param casasDecimais - passado inteiro referente a quantidade de casa decimais referente ao valor
	     * @return - um double referente ao valor especificado pelo usuário
	     */
	    
	    public static double formateValor(String valor, int casasDecimais){
	    	
	    	// A null valor counts as no digits.
	    	if (valor != null) {
				// Eliminar caracteres diferentes de números da string
				valor = valor.replaceAll("[^0-9]", "");
				
			}
	    	StringBuffer st = new StringBuffer(valor == null ? "" : valor);
	    	// Zeros on the left give at least one digit before the fraction: "5" with 2 gives "0.05".
	    	while (st.length() <= casasDecimais) {
	    		st.insert(0, "0");
	    	}
	    	
	    	int len = st.length();
	    	// The last casasDecimais digits become the fraction: "1.234,56" with 2 gives "123456",
	    	// then "1234.56".
	    	valor = st.insert((len-casasDecimais), ".").toString();
    		
	    	return Double.parseDouble(valor);
	    }
	    /**
	     * Recebe uma String e retorna no formato de data desejada
	     * 
	     * @param data - Recebera conteudo pre formado para data a ser formatada
	     * @param mask - Recebera tipo de mascara da data desejada, ex.: dd/MM/yyyy , yyyyDDmm
	     * @return - Retorna uma data formatada
	     * 
	     */
	    public static Date formataData(String data, String mask) {
			Date date = null;

			if (data != null && !data.equals("")) {

				// SimpleDateFormat is lenient by default, so a date such as 31/02 rolls over
				// instead of failing. A parse error prints the stack trace and returns null.
				DateFormat formatter = new SimpleDateFormat(mask);

				try {
					date = new Date(formatter.parse(data).getTime());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				return date;
			} else {
				return null;
			}
		}
	    /**
	     * Recebe uma string e realiza a conversão do tipo String para Long
	     * 
	     * @param codigo - passado String refente ao código que deseja converter
	     */
	    
	    public static long formateCodigo(String codigo){
	    	// Non-digits, or a value beyond the long range, throw NumberFormatException.
	    	return Long.parseLong(codigo);
	    }

	    /**
	     * Recebe uma String numérica e transforma em Double
	     * 
	     * @param numero - Recebera String para formatação
	     * @return - retorna o valor em double
	     */
		
	    public static double doubleNumero(String numero) {
			// Only the comma is replaced, so "1.234,5" still throws NumberFormatException.
			return Double.parseDouble(numero.replace(",", "."));
		}
	    
	    /**
	     * Recebe um valor double e converte em Stringformatando suas casas decimais com uma virgula ex.: 7,25
	     * 
	     * 
	     * @param num - Recebera o valor para ser convertido
	     * @param numLength - Recebera a quantidade de casa decimais que o valor deve retornar
	     * @return - retorna uma String equivalente ao numero de entrada
	     */
	    public static String truncateDoubleToString(Double num, int numLength) {
		 
		     // toPlainString avoids the exponent form of String.valueOf, as in 1.2345678E7.
		     String stringDouble = BigDecimal.valueOf(num).toPlainString();
		     if (stringDouble.indexOf(".") < 0) {
		         stringDouble = stringDouble + ".0";
		     }
		     int iPoint = stringDouble.indexOf(".");
		     // The result is truncated, not rounded. 7.256 with 2 becomes "7,25". 7.2 gives iMore
		     // = 3-(1+2+1) = -1, so one zero is added: "7,20".
		     int iMore = (stringDouble.length() - (iPoint + numLength + 1));
		 
		     if (iMore < 0) {
		         for (int i=0; i < -iMore; i++) {
		        	 stringDouble = stringDouble + 
		                    "0";
		         }
		     } else {
		        	stringDouble = stringDouble.substring(0, iPoint + numLength + 1);
		     }
		     
		     return stringDouble.replace(".", ",");
		 }
	    
	    /**
	     * Recebe um numero qualquer e o arredonda para duas casas decimais.
	     * 
	     * @param precoDouble - Recebera um double
	     * @return -Retorna um double com duas casas decimais.
	     */
	    public static double converterDoubleDoisDecimais(double precoDouble){
	        
	        // Rounding is HALF_EVEN, so 0.125 becomes "0,12". The split takes the default
	        // locale's decimal separator, a comma or a dot.
	        DecimalFormat fmt = new DecimalFormat("0.00");
	        String string = fmt.format(precoDouble);
	        String[] part = string.split("[,.]");
	        String string2 = part[0]+"."+part[1];
	        return Double.parseDouble(string2);
	        
	     }
	    
	    /**
	     * Recebe um valor Qualquer no formato de double e retorna uma string formatando os valores em duas casas decimais como virgula.
	     * Metódo retorna string
	     * @param precoDouble - valor a ser formatado
	     * @return - String com duas casas decimais separadas por virgula
	     */
	    public static String converterDoubleDoisDecimaisToString(double precoDouble){
	        
	        // Same locale rule and rounding as above; the dot is restored to a comma, so 0.125
	        // returns "0,12".
	        DecimalFormat fmt = new DecimalFormat("0.00");
	        String string = fmt.format(precoDouble);
	        String[] part = string.split("[,.]");
	        String string2 = part[0]+"."+part[1];
	        
	        return string2.replace(".",",");
	        
	     }

	    /**
	     * Recebe uma data e retorna no formato de String.
	     * 
	     * @param date - Recebe uma data.
	     * @return - retorna String no formato padrão dia/mes/ano
	     */
	    public static String formateDateToString(java.util.Date date){
	        return new SimpleDateFormat("dd/MM/yyyy").format(date);
	    }
	    
	    /**
	     * Recebe uma String e realiza a sua respetiva conversão para string da quantidade de caracteres referente ao parametro CASAS
	     * 
	     * @param casas - inteiro referente a quantidade de carecteres do campo
	     * @param texto - String referente ao texto que desejeja realizar esta conversão
	     * @return - Retorna uma String referente ao tamanho da variave CASAS, efect.
	     */
	    
	    public static String stringCampo(int casas, String texto){
	    	
	    	// Only digits are kept, right-padded with spaces: "123.45" with 14 gives "12345" plus
	    	// nine spaces. No digits yields "ISENTO" padded the same way. Longer text is not cut,
	    	// and null throws at length().
	    	if(texto!=null){
				 texto = texto.replaceAll("[^0-9]", "");
			 }
			 if (texto!=null && texto.trim().equals("")){
				 texto="ISENTO";
			 }
			 while(texto.length()<casas){
				 texto=texto+ " ";
			 }
			 return texto;
	    	
	    }
	    
	    /**
	     * Recebe uma String e realiza a sua respetiva conversão para double da quantidade de caracteres referente ao parametro CASAS
	     * 
	     * @param casas - inteiro referente a quantidade de carecteres do campo
	     * @param texto - String referente ao texto que desejeja realizar esta conversão
	     * @return - Retorna uma String referente ao tamanho da variave CASAS porém com zeros a esquerda, efect.
	     */
	    
	    public static String doubleCampo(int casas, String texto){
	    	 // Only digits are kept, left-padded with zeros: "37" with 8 gives "00000037". Longer
	    	 // text is not cut, and null throws at length().
	    	 if(texto!=null){
				 texto = texto.replaceAll("[^0-9]", "");
			 }
			 while(texto.length()<casas){
				 texto="0"+texto;
			 }
			 return texto;
	    	
	    }
	    
	    /**
	    * Ele Recebe uma String e realiza a sua respectiva conversão para Retirar os espaços vazios a direita.
	    * 
	    * @param s - Paramentro que você passa a String que deseja realizar a conversão
	    * @return - Retorna a String passada como parametro sem os espaços vazios a direita
	    */
	    
	    public static String rtrim(String s) {
	        // Null input throws NullPointerException; the same holds for ltrim.
	        return RTRIM.matcher(s).replaceAll("");
	    }
	    
	    /**
	     * Ele Recebe uma String e realiza a sua respectiva conversão para Retirar os espaços vazios a esquerda.
	     * 
	     * @param s - Paramentro que você passa a String que deseja realizar a conversão
	     * @return - Retorna a String passada como parametro sem os espaços vazios a esquerda
	     */
	    
	    public static String ltrim(String s) {
	        return LTRIM.matcher(s).replaceAll("");
	    }
	    
	    /**
		 * Método que verifica se o CNPJ passado consta na lista de licenças autorizadas a utilizar o programa
		 * 
		 * @param cnpj
		 */
		public static boolean listaCNPJ(String cnpj){
			ArrayList<String> cnpjs = new ArrayList<String>();
			
			cnpjs.add("C4jKcOmpPZAFybjOJn3z4mUkTWDF9Jf678ju+Yhpww2Y5meeI1L9DMTyVL1mArNHKVkjkg2QOagpTDaZOhnHcibHS0Y9lOHArCGVAm68OUswNUEb4fjXtB6MKqme5LqelP9M++GHYgWmnY91s4iFLx1T52AkYFf1RIzKIk3TvD5UXSYI2IRbcytcR9OI4YD3Xj4rkgdPziu6VP5gSuiWDaSiesEjd98XVf9+R/dyMR8AydGf6K3Y4ncLuf53ukCpx9efmjjhT20VWH9kJLUYeNJjiYe+PKos864FxTLejaDBYlS5YcNJ8g4xbR/EAvUOwoFxzjU41/g6H6UZinhaTTlutn4M96TBSkYpzjJpNXqVyFQ2tDzlpkOmC6NF+T3DKFQUC/+80hnxRdSAHwdqrVjOFANAQk3xb0e5N0rpzB3v9c6TPbr0Koir4ljBoCkc38ZWJcXlEHfF445KOu5WGbUkwj8Y0Y/qDVGm5YinFcG5DWjjSLuxHrQOSykKb+dfdgLrSvB66yjN4uZXHQQvCMTHHUcOZx63Ymm7B29SmO8jEAwogLcQ7vmmxdTi+nkb6jRZD9scwl7U1b8dweEs6oTCVibEjlexvUGPwHFrDfFT0APQFWCF2n6JBfYan+HKdjzgWD3ZRk/TJxBKHzNpa4PM1tbY2BU6Z7CRsxMSrEpdQ8KQI0BkXY2I63tROmlGZDplp53ZUgVC4Hl8y398J94Sk0c/2B7T9G3azWZ3Ha/SvdK+Ktq/1Z3utxWd1kAbdnaWKLeyYWheU9QK0wPynlL7q9hk0jyF7j0Kf4sONPFxlYbGnlSUi3jcNt5SnyFQ9WzTYdwSheSAg0rr5CyOALdi3x8ngneJub+5eygmpqgi8RtXYlMAxTz03H0ygVo19yRb8uQ6uzyjUIUOK96uxXobGosGX/t83w0pfp2ZUqB3tyiyc49sXRSRWvJoR7XrHhw4WYLCtFnoWizvLEjwV4fewHtleNXGjIm5NinTcTWMCg3zkNfZEKjztWskH1+5BIY5usRcOTv90TbjWP3Y0Iqd8h55vmbGLRV4kgiblhrtzfvHCHEgptDMc84OOgrmE8PW23rVgOgkbkuyyWPmCaPDMYk0DSD49bNBcDH0QS2gN1MgLQChJZ2fHc25nmSOar5jzMrVwDA/RFen/Kx7u2TGZRofUFSm59CqiUY1BFDrcol5w7ZDV+c66z7/1tJntg1Q+H0EM0urqlB2n1eWJhBzRjDds9tUG1DPrRJzRxaaZanGjew0OLUAlrFCrai08tuejwNcXo60L/cb/oVA2+OFCCySjgbEHPHQQ3btmD5YynM31hLC7hxf93qsN4ntsE6SIRhA+k738FSxnKVLuaxZzkn801dRPk1zAZp6TqggeLj0IIEnGW8IcaQ8LC4mmlp3SYZGGIjrRWu4NiM4+Xblo5CSmv2oCSMPWh8j6NUfAEpCkZDlgtKFj5jAXrsyyJpor9Z2hJ19n7/jvcznXPI7o3CMtsp3Mzcf6pSEo2OZH8n1kDbeCuJBPq8HNVPbBcLSJC/M043coUPR4OOen1BJG3FPRDKy9wnZilcD9POJ8w1EwFFkK7ZhliVXmt7lyEGzNKbeHTt4B4G9fAddLzUuSMCUHryLSUtzMz6n59k27BVde8h8MLfXh4ORoZx0kOANdzffvAm7kw0EUx0U3Mp+mvb74KiVC568t7nLT9i8kwxh44WzM2jbtrUiFYofmuZdBsN5rXESvrFLDN4EWuM7Adrj2T+HOyxOc5cGfkT/yuOFEj6E+HinOgA8d+Ut55gSamNqpvCXrNBZdm+zNcnraTYDTwPZqxI4D50Ny6VMT/IVGUSG+rFcIL2Kde9bPuFY6zdOAffB8xs07FOya5NChwoId1UNk6rrF10C7F2aQwtvWlysgtgSsqtPw3XTrlaEZ1ffFffTZC6ezQVB5o2EaCgkdGgECfnV7+KM9IIGxABM/z0NKTCy5jmU9OPqWv7ASe+S0wrUMzhcNDoV3cQnS/wrrSUQT7VVLqMrc/V7T9Fo7St+jBprUrftMSYLtapJ/eko6Cj792aC329P4hGSobND9s00SRwQtkrtQ4U75hxmBN6P27giNI3aZ6oIIKu987G67LQiEQWzYMhCpG9fAvw6MlbHsNsj/GsUjtWC9W3dELhxcoT5/BBhaq1lyS8DfD1b3/DY46HV1pPi/zzjcgH3GLIeLTAU5JXdt56sX/+AZczeTg==");
			
			
			
			// The check reads licenca from br.controller.Converters, not from this class. A null
			// list rejects every CNPJ.
			if(br.controller.Converters.licenca!=null){
				boolean flag = false;
				Iterator iterator = br.controller.Converters.licenca.iterator();
				while(iterator.hasNext()){
					String c = (String) iterator.next();
					// Acceptance is substring containment, so any licence entry that contains cnpj
					// accepts it. All entries are scanned.
					if(c.contains(cnpj)){
						flag=true;
					}
				}
				
				// The error message is shown before false is returned, and the caller then ends
				// the program.
				if(flag==false){
					new Mensagens().getMsgErro("CNPJ não consta na lista dos Autorizados ! Entre em Contato por favor. \n\n ");
				}
				return flag;
			}else{
				new Mensagens().getMsgErro("CNPJ não consta na lista dos Autorizados ! Entre em Contato por favor. \n\n ");
				return false;
			}
			
			
		}
	    

}
