/*
 * Builds the program's main window: a fixed-size panel with absolutely positioned controls, plus
 * two menus that stay hidden until F8 or F2 is pressed. Each menu item creates a new Fiscal_DAO
 * and calls one method on it. The Procurar button forwards its click to every FrameListeners
 * registered through addFrameListeners, so listeners must be added before the user clicks. The two
 * radio buttons and the label are public static so other code can read the chosen option or set
 * the label's text.
 */
package br.view;

import br.dao.Fiscal_DAO;
import br.listeners.FrameListeners;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class FramePrincipal extends JFrame{

	private static final long serialVersionUID = 1L;
	private JPanel painelPrincipal;
	private JButton btnProcurar;
	private ArrayList<FrameListeners> listeners;
	private JMenuBar menuBar;
	private JMenuItem mntmAjusteBaseIcms;
	private JMenuItem mntmZerarIcmsSt;
	private JMenu mnAjusteIcmsSt;
	private JMenu mnAjusteICMS;
	/**
	 * These static fields are null until a FramePrincipal is constructed, and each new frame
	 * replaces them with its own components.
	 */
	public static JRadioButton rdbtnValorOutras;
	public static JRadioButton rdbtnRegistro53;
	public static JLabel lbl_dominio;

	public FramePrincipal() {
		//para usar a interface grafica do SO Windows
		try {
			// If the Windows look and feel class cannot be loaded, the stack trace is printed and
			// Swing keeps its default look, so the frame is still built.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}catch(Exception e) {
			e.printStackTrace();
		}

		// Starts empty, so until a listener is registered a Procurar click does nothing.
		listeners=new ArrayList<>();//lista das operações da tela

		setResizable(false);//para o tamanho da tela não ser alterado
		setIconImage(Toolkit.getDefaultToolkit().getImage(FramePrincipal.class.getResource("/imagens/textoImagem.png")));//pegar uma imagem para o icon da tela
		setTitle("Atualiza Registros do  Sintegra - v 25.02");//titulo da tela
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// With setResizable(false) and the null layout below, the fixed bounds of every child
		// depend on this window size.
		setBounds(100, 100, 467, 158);
		menuBar = new JMenuBar();
		setJMenuBar(menuBar);

		mnAjusteICMS = new JMenu("Ajuste ICMS");
		// Stays hidden until the F8 binding below makes it visible.
		mnAjusteICMS.setVisible(false);
		menuBar.add(mnAjusteICMS);

		mntmAjusteBaseIcms = new JMenuItem("Ajuste Base Icms");
		mntmAjusteBaseIcms.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Runs on the Swing event dispatch thread, with a fresh DAO on each click.
				new Fiscal_DAO().baseIcms();
			}
		});
		mnAjusteICMS.add(mntmAjusteBaseIcms);

		mnAjusteIcmsSt = new JMenu("Ajuste ICMS ST");
		// Stays hidden until the F2 binding below makes it visible.
		mnAjusteIcmsSt.setVisible(false);
		menuBar.add(mnAjusteIcmsSt);

		mntmZerarIcmsSt = new JMenuItem("Zerar ICMS ST");
		mntmZerarIcmsSt.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				new Fiscal_DAO().zerarIcmsST();
			}
		});

		mnAjusteIcmsSt.add(mntmZerarIcmsSt);


		painelPrincipal = new JPanel();
		painelPrincipal.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(painelPrincipal);
		// A null layout means each component is placed only by its own setBounds call.
		painelPrincipal.setLayout(null);

		Action habilitaAjusteICMS = new  AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				mnAjusteICMS.setVisible(true);	
			}
		};
		painelPrincipal.getActionMap().put("habilitaAjusteICMS", habilitaAjusteICMS);
		// WHEN_IN_FOCUSED_WINDOW lets F8 work whichever component has focus; the action only shows
		// the menu and nothing hides it again.
		painelPrincipal.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F8"), "habilitaAjusteICMS");

		//AÇÃO TECLA HABILITA AJUSTE ICMS ST
		Action habilitaAjusteIcmsST = new  AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				mnAjusteIcmsSt.setVisible(true);
			}
		};		
		painelPrincipal.getActionMap().put("habilitaAjusteIcmsST", habilitaAjusteIcmsST);
		// F2 works the same way for the ICMS ST menu.
		painelPrincipal.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F2"), "habilitaAjusteIcmsST");


		JLabel lblTexto1 = new JLabel("Escolha o arquivo a ser Atualizado:");
		lblTexto1.setBounds(10, 45, 172, 14);
		painelPrincipal.add(lblTexto1);

		btnProcurar = new JButton("Procurar");
		btnProcurar.setToolTipText("Procurar Arquivo do Sintegra");
		btnProcurar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Listeners are called in the order they were registered.
				for(FrameListeners listener: listeners) {
					listener.procurarArq();
				}
			}
		});
		btnProcurar.setBounds(249, 41, 89, 23);
		painelPrincipal.add(btnProcurar);

		JLabel imagem = new JLabel("");
		imagem.setIcon(new ImageIcon(FramePrincipal.class.getResource("/imagens/textoImagem.png")));
		imagem.setBounds(384, 45, 46, 49);
		painelPrincipal.add(imagem);

		// The group makes the two radio buttons exclusive, and rdbtnValorOutras starts selected,
		// so one option is always chosen.
		ButtonGroup group = new ButtonGroup();
		
		rdbtnValorOutras = new JRadioButton("Valor Outras");
		rdbtnValorOutras.setSelected(true);
		rdbtnValorOutras.setBounds(10, 7, 89, 27);
		painelPrincipal.add(rdbtnValorOutras);
		
		rdbtnRegistro53 = new JRadioButton("Registro 53");
		rdbtnRegistro53.setBounds(113, 7, 89, 27);
		painelPrincipal.add(rdbtnRegistro53);
		
		group.add(rdbtnValorOutras);
		group.add(rdbtnRegistro53);
		
		// Starts with empty text; being static, other code can fill it in later.
		lbl_dominio = new JLabel("");
		lbl_dominio.setForeground(Color.BLUE);
		lbl_dominio.setBounds(250, 7, 180, 14);
		painelPrincipal.add(lbl_dominio);
		
	}

	/**************************************************************************************************************************************************
	 * ADICIONAR OS EVENTOS AO METODO
	 * @param listener
	 */
	public void addFrameListeners(FrameListeners listener) {
		// A null listener is ignored, but duplicates are not checked, so a listener added twice
		// gets procurarArq twice per click.
		if(listener!=null) {
			listeners.add(listener);
		}
	}

}
