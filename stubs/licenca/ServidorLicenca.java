// Substituto do servidor de licenças, só para testes e para stubs/run: responde a todo pedido
// com 200 e "[]", ou seja, recusa sempre. O programa chega a ele pelas propriedades de proxy da
// JVM (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORTA).
package licenca;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class ServidorLicenca {

    public static HttpServer iniciar(int porta) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        servidor.createContext("/", troca -> {
            byte[] resposta = "[]".getBytes("UTF-8");
            troca.sendResponseHeaders(200, resposta.length);
            try (OutputStream saida = troca.getResponseBody()) {
                saida.write(resposta);
            }
        });
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws IOException {
        iniciar(Integer.parseInt(args[0]));
    }
}
