package br.listeners;

/**
 * Actions a frame offers: choosing the Sintegra file and writing the corrected one.
 */
public interface FrameListeners {
	
	/**
	 * Realiza a leitura do Arquivo Sintegra
	 */
	public abstract void procurarArq();
	
	/**
	 * Corrige o Arquivo Sintegra baseado na opção que fora escolhida pelo usuário
	 */
	public abstract void atualizarArq();

}
