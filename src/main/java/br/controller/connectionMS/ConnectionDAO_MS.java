/*
 * Opens a JDBC connection to SQL Server, taking the host from an INI file when the class is first
 * loaded. getConnectionMs tries the stored credentials first. If that fails, it switches the
 * static USER and PASS to a second pair and retries once. A second failure shows an error dialog
 * and returns null. Because the switch changes static fields, later calls start with the second
 * pair.
 */
package br.controller.connectionMS;

import br.controller.IniFiles;
import br.view.Mensagens;

import java.sql.Connection;
import java.sql.DriverManager;

public class ConnectionDAO_MS {
    
    static IniFiles  ini    = new IniFiles("c:\\Ms\\MisterChefNet\\misterchefnet.ini");
    /**
     * Read once at class initialisation, together with URL, so changes to the INI file need a
     * restart.
     */
    static String     ip = ini.getString("Rede","Servidor");
    
    private final static String URL  =  "jdbc:sqlserver://"+ip+":1433;"+
                                        "databaseName=MISTERCHEFNET;";
    
    private final static String DRIVER_CLASS = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    
    private static String USER = "SA";
    private static String PASS = "<DB_PASSWORD>";
    
    
    public static Connection getConnectionMs(){
        Connection conn = null;               
        boolean boolConn = false;
        // Loops at most twice: the first failure sets boolConn, and the second one breaks out.
        while(true){
            try {
                Class.forName(DRIVER_CLASS);  
                conn = DriverManager.getConnection(URL, USER, PASS);  
                break;
            } catch (Exception e) {                  
                if(boolConn){
                      e.printStackTrace();
                      new Mensagens().msgConexaoErroMS();
                      break;
                }else{
                      // segunda tentativa com usuario e senha alternativos
                      boolConn = true;
                      USER = "sa";
                      PASS = "<db_password>";
                }                
            }  
        }  
        // Null when both attempts failed; callers must be ready for it.
        return conn;
    }  
}
