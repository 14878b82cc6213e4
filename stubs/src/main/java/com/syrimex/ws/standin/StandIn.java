package com.syrimex.ws.standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.ws.Endpoint;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for the VSXi device and the ROME routing server, which can't be had here: one HTTPS
 * server on 127.0.0.1 that publishes both clients' service interfaces, at /SSConfig/SyrimexWS
 * (VsxiStandIn) and /ROME/SyrimexROMEWS (RomeStandIn), keeping what it is sent in memory. It uses
 * the key pair that keys.sh makes, asks for a client certificate without requiring one, and
 * trusts that key pair.
 */
public class StandIn {

    static final String KEYSTORE_PASSWORD = "standin";

    // java -jar target/standin.jar [port], from the stubs folder
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
        HttpsServer server = start(port, new File("standin.p12"));
        System.out.println("Stand-ins listening on https://127.0.0.1:" + server.getAddress().getPort()
                + "/SSConfig/SyrimexWS and /ROME/SyrimexROMEWS");
    }

    // Starts both stand-ins on port (0 takes a free one) with the key pair in keystoreFile.
    public static HttpsServer start(int port, File keystoreFile) throws Exception {
        char[] pass = KEYSTORE_PASSWORD.toCharArray();
        KeyStore keystore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystoreFile)) {
            keystore.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keystore, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keystore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters sslParams = ssl.getDefaultSSLParameters();
                sslParams.setWantClientAuth(true);
                params.setSSLParameters(sslParams);
            }
        });
        Endpoint.create(new VsxiStandIn()).publish(server.createContext("/SSConfig/SyrimexWS"));
        Endpoint.create(new RomeStandIn()).publish(server.createContext("/ROME/SyrimexROMEWS"));
        server.start();
        return server;
    }

    static byte[] read(DataHandler dh) {
        try (InputStream in = dh.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> lines(byte[] content) {
        List<String> lines = new ArrayList<>();
        for (String line : new String(content, StandardCharsets.UTF_8).split("\r?\n")) {
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return lines;
    }

    static String join(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    // The lines that hold the quoted value of a query such as "digit_match like '12%'".
    static List<String> matching(List<String> lines, String query) {
        String value = query;
        int open = query.indexOf('\'');
        int close = query.indexOf('\'', open + 1);
        if (open >= 0 && close > open) {
            value = query.substring(open + 1, close);
        }
        value = value.replace("%", "").trim();
        List<String> found = new ArrayList<>();
        for (String line : lines) {
            if (line.contains(value)) {
                found.add(line);
            }
        }
        return found;
    }

}
