package com.syrimex.ws.standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpsServer;

/**
 * Runs a client the way a user does, against the stand-ins started for a test class on a free
 * port. The tests run in the client's own folder, so the stand-in's key pair is one folder up.
 */
public abstract class Clients {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    protected static HttpsServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandIn.start(0, new File("../stubs/standin.p12"));
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop(0);
    }

    // The options that reach the stand-in, then the command.
    protected static String[] args(String... command) {
        return concat(new String[] {"-a127.0.0.1", "-x" + server.getAddress().getPort(), "-uadmin", "-padmin1234"},
                command);
    }

    protected static String[] concat(String[] first, String[] second) {
        String[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    // What a client's main prints, on standard output and error, for the command given.
    protected static String run(Consumer<String[]> main, String... command) {
        String[] args = args(command);
        return capture(() -> main.accept(args));
    }

    protected static String path(String name) {
        return new File(tmp.getRoot(), name).getPath();
    }

    protected static String file(String name, String text) throws IOException {
        Files.writeString(new File(tmp.getRoot(), name).toPath(), text);
        return path(name);
    }

    public static String capture(Runnable run) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream both = new PrintStream(printed, true, StandardCharsets.UTF_8);
        System.setOut(both);
        System.setErr(both);
        try {
            run.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    protected static String read(String name) throws IOException {
        return Files.readString(new File(tmp.getRoot(), name).toPath());
    }

}
