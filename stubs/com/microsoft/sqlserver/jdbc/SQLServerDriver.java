// Substituto do driver JDBC do SQL Server, só para testes e para stubs/run: converte
// jdbc:sqlserver://HOST:PORT;databaseName=DB; na URL de um servidor H2 (modo MSSQLServer)
// e repassa a conexão ao driver do H2 com o mesmo usuário e senha.
package com.microsoft.sqlserver.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLServerDriver implements Driver {

    private static final Pattern URL = Pattern.compile("^jdbc:sqlserver://([^:;]+):(\\d+);databaseName=([^;]+);?$");

    static {
        try {
            DriverManager.registerDriver(new SQLServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        Matcher m = URL.matcher(url);
        if (!m.matches()) {
            return null;
        }
        return DriverManager.getConnection("jdbc:h2:tcp://" + m.group(1) + ":" + m.group(2) + "/./" + m.group(3)
                + ";MODE=MSSQLServer;CASE_INSENSITIVE_IDENTIFIERS=TRUE", info);
    }

    public boolean acceptsURL(String url) {
        return URL.matcher(url).matches();
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
