/*
 * Command-line client for a SOAP web service that reads XML or zipped XML files, sends them to a
 * remote server, and writes the replies back to local files. Both main and run parse dash-options
 * into instance fields (address, credentials, TLS protocol, port, timeout); the first argument
 * without a dash ends option parsing and names the command. init must run before processCommands,
 * because every command method calls through wsPort, which init builds over HTTPS with trust taken
 * from a local keystore. processCommands stores the command's arguments in shared fields (file,
 * table, query, statName, tableID), and the command method it picks reads them, so one instance is
 * set up for one command. The -c mode makes no network call: it decrypts and uncompresses a local
 * config file, then checks a CRC32 over every line but the last against the number held in the
 * last line.
 */
package com.syrimex.ws.client;

import com.syrimex.ws.DeleteResult;
import com.syrimex.ws.DownloadResult;
import com.syrimex.ws.ObjectFactory;
import com.syrimex.ws.QueryResult;
import com.syrimex.ws.RealTimeStatsResult;
import com.syrimex.ws.ReplaceResult;
import com.syrimex.ws.RoutelookupResult;
import com.syrimex.ws.SyrimexWS;
import com.syrimex.ws.SyrimexWS_Service;
import com.syrimex.ws.SystemStatsResult;
import com.syrimex.ws.UpdateResult;
import com.syrimex.ws.UploadResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.Properties;
import java.util.zip.CRC32;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.MTOMFeature;

public class Syrimex_WS_Client {

    /**
     * Not final: the static initializer below appends the value of the "version" resource to this
     * prefix, and the result is printed by main, by -v and in error messages.
     */
    static String version = "Syrimex VSXi Web Service Client version ";
    static final String comptibleServerVersion = "VSXi-8.2.5.1 and newer.";
    /**
     * Only downloadLargeXmlFile compares a result code with this; the other commands print the
     * server message whatever it says.
     */
    static final int RET_CODE_SUCCESS = 200;
    /**
     * Stays null until -a is given, and both entry points refuse to run a command while it is
     * null.
     */
    private String ipaddr = null;
    /**
     * Used in the WSDL URL built in init; -x can replace it, and processOptions accepts 2000
     * through 65535.
     */
    private int port = 8888;
    /**
     * Request timeout in minutes, 0 unless -t is given; init multiplies it by MILISEC_IN_MIN, so
     * -t5 sends 300000 ms.
     */
    private int timeout = 0;
    private static final int MILISEC_IN_MIN = 60*1000;

    //Authentication
    private String username = null;
    private String password = null;
    /**
     * Held in upper case because processOptions upper-cases the -s value; init compares it with
     * "TLSV1.2", "TLSV1.1" and "TLSV1".
     */
    private String sslcontext = "TLSV1.2";

    private String file = null;
    private String table = null;
    private String nonce = null;
    private String cnonce = null;
    private String response = null;
    private String query = null;
    private String statName = null;
    private int tableID = -1;
    /**
     * main sets this true and run sets it false; processOptions, the error handlers and
     * realTimeStats check it, while most other command methods print whatever its value.
     */
    private boolean output = true;
    /**
     * Static and set only by -c; main tests it when it reaches the first non-option argument, and
     * run never tests it.
     */
    private static boolean verify = false;
    /**
     * Filled only by realTimeStats and returned by run, so run returns "" for any other command.
     */
    private String xmlString = "";
    /**
     * Null until init builds it; every command method calls through it.
     */
    SyrimexWS wsPort = null;
    ObjectFactory objFactory = null;

    static {

        // append the version from the "version" properties resource, if present
        Properties prop = new Properties();
        try {
            // getSystemResourceAsStream returns null when no "version" resource is on the class
            // path, and Properties.load then throws NullPointerException, which is why that
            // exception has its own handler.
            prop.load(ClassLoader.getSystemResourceAsStream("version"));
        } catch (IOException ex) {
            System.err.println("Cannot load version properties file" + ex.toString());
        } catch (NullPointerException ex) {
            System.err.println("Cannot load version properties file" + ex.toString());
        }
        // When the key is missing, version stays as the bare prefix ending in "version ".
        if (prop.containsKey("version")) {
            version += prop.getProperty("version");
        }
    }

    /**
     * Quiet entry point for use from other Java code: it parses the same options as main but
     * prints almost nothing and returns the XML held by xmlString. It works on a new client, so
     * the fields of the instance it is called on are not touched. It returns null after a
     * WebServiceException, and "" unless the command was stats.
     */
    public String run(String[] args) {

        Syrimex_WS_Client client = new Syrimex_WS_Client();

        try {
            client.output = false;

            // System.exit ends the whole JVM, including the program that called run, and the same
            // holds for every exit below and in processOptions.
            if (args.length == 0) {
                System.exit(0);
            }

            // process command line arguments
            for (int i = 0; i < args.length; i++) {
                // An empty argument makes charAt(0) throw StringIndexOutOfBoundsException, which
                // the generic handler below catches.
                if (args[i].charAt(0) == '-') {
                    client.processOptions(args, i);
                } else {
                    // stop processing the options now process the commands.
                    if (client.ipaddr == null) {
                        System.exit(0);
                    } else if (client.username == null) {
                        System.exit(0);
                    } else if (client.password == null) {
                        System.exit(0);
                    }

                    // init has to come first, because processCommands reaches the server through
                    // wsPort, which init creates.
                    client.init();
                    client.processCommands(args, i);
                    // processCommands consumes the arguments after the command name itself, so the
                    // loop stops here.
                    break;
                }
            }

        } catch (WebServiceException wsEx) {
            // A TLS handshake failure shows up as a WebServiceException whose message contains
            // "handshake_failure"; the user is told to pick another protocol with -s.
            if (wsEx.getMessage().contains("handshake_failure")) {
                System.out.println("Error: Incompatible ssh/tls protocol. Please add -s option with correspondence protocol.");
                wsEx.printStackTrace();
            } else if (wsEx.getMessage().contains("Failed to access the WSDL at: https:")) {
                if (client.output) {
                    System.out.println("Error: Incompatible code versions.");
                    System.out.println(version + " can only be used with VSXi systems with code version " + comptibleServerVersion);
                    wsEx.printStackTrace();
                }
            }
            return null;
        } catch (Exception ex) {
            if (client.output) {
                ex.printStackTrace();
            }
        }

        return client.xmlString;
    }

    // main kicks off the entire process
    public static void main(String[] args) {

        // Same flow as run but with output on, so help, errors and progress messages are printed;
        // the version banner comes before anything else.
        Syrimex_WS_Client client = new Syrimex_WS_Client();
        System.out.println(version);

        try {
            client.output = true;

            if (args.length == 0) {
                client.printHelp();
                System.exit(0);
            }

            // process command line arguments
            for (int i = 0; i < args.length; i++) {
                if (args[i].charAt(0) == '-') {
                    client.processOptions(args, i);
                } else {

                    // handle verify option
                    if (verify) {
                        File configFile = new File(args[i]);
                        if (configFile.exists()) {
                            // verifyConfig throws when the checksum does not match, so the OK line
                            // prints only on success; a failure reaches the generic handler below,
                            // which prints the stack trace.
                            verifyConfig(configFile);
                            System.out.println("200 OK Config File checked");
                            return;
                        }

                        System.out.println("Cannot find file");
                        return;
                    }

                    // stop processing the options now process the commands.
                    if (client.ipaddr == null) {
                        System.out.println("ERROR: you must specify the endpoint ipaddress with the -a option");
                        System.out.println("use -? for help.");
                        System.exit(0);
                        return;
                    } else if (client.username == null) {
                        System.out.println("ERROR: you must specify a username with the -u option");
                        System.out.println("use -? for help.");
                        System.exit(0);
                        return;
                    } else if (client.password == null) {
                        System.out.println("ERROR: you must specify a user password the -p option");
                        System.out.println("use -? for help.");
                        System.exit(0);
                        return;
                    }

                    client.init();
                    client.processCommands(args, i);
                    // Exactly one command runs; any arguments after it belong to that command.
                    return;
                }
            }

        } catch (WebServiceException wsEx) {
            // Same message tests as in run, except that the version mismatch is always printed
            // here.
            if (wsEx.getMessage().contains("handshake_failure")) {
                System.out.println("Error: Incompatible ssh/tls protocol. Please add -s option with correspondence protocol.");
                wsEx.printStackTrace();
                return;
            } else if (wsEx.getMessage().contains("Failed to access the WSDL at: https:")) {
                System.out.println("Error: Incompatible code versions.");
                System.out.println(version + " can only be used with VSXi systems with code version " + comptibleServerVersion);
                wsEx.printStackTrace();
            }
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    void processOptions(String[] args, int index) {
        switch (args[index].charAt(1)) {
            case '?':
                if (output) {
                    printHelp();
                }
                break;
            case 'h':
                // Only the exact text "-help" is accepted under 'h'; anything else starting with
                // -h exits as unknown.
                if (args[index].compareTo("-help") != 0) {
                    if (output) {
                        System.out.println(args[index].substring(1) + " - Unknown option");
                    }
                    System.exit(0);
                } else if (output) {
                    printHelp();
                }
                break;
            case 'a':
                // A bare "-a" gives an empty but non-null address, which passes the null check in
                // main and run.
                ipaddr = args[index].substring(2);
                break;
            case 'u':
                username = args[index].substring(2);
                break;
            case 'p':
                password = args[index].substring(2);
                break;
            case 's':
                // Upper-cased first, so "-sTLSv1.1" becomes "TLSV1.1" and then has to match the
                // pattern.
                sslcontext = args[index].substring(2).toUpperCase();
                if (!sslcontext.matches("TLSV1|TLSV1.1|TLSV1.2")) {
                    System.out.println(args[index].substring(1) + " - Unknown ssl/tls");
                    System.exit(0);
                }
                break;
            case 'c':
                // Takes no attached value; the file to check is the next argument without a dash.
                verify = true;
                break;
            case 'v':
                // Any option starting with -v, "-version" included, prints the version and parsing
                // goes on.
                if (output) {
                    System.out.println(version);
                }
                break;
            case 't':
                // Minutes, e.g. "-t30" gives 30, which init turns into 1800000 ms.
                String sTimeOut = args[index].substring(2);
                try {
                  timeout = Integer.parseInt(sTimeOut);
                } catch (NumberFormatException nfex) {
                  System.out.println("Request timeout value is not a valid number");
                  System.exit(0);
                }

                // 1440 minutes is one day.
                if (timeout < 1 || timeout > 1440) {
                  System.out.println("Timeout value is not in valid range 1 - 1440 (1 day).");
                  System.exit(0);
                }
                break;
            case 'x':
                String sPort = args[index].substring(2);
                try {
                  port = Integer.parseInt(sPort);
                } catch (NumberFormatException nfex) {
                  System.out.println("Port is not a valid number");
                  System.exit(0);
                }
                // The check accepts 2000 through 65535.
                if (port < 2000|| port > 65535) {
                  System.out.println("Port is not in valid range 8000 - 65535");
                  System.exit(0);
                }
                break;
            default:
                if (output) {
                    System.out.println(args[index].substring(1) + " - Unknown option\n");
                    printHelp();
                }
                // Unknown options end the JVM even when output is off and nothing is printed.
                System.exit(0);
        }
    }

    /**
     * Builds the usage text by string concatenation and prints it in a single call.
     */
    void printHelp() {
        String help = "Usage: Syrimex_WS_Client [-options] <command> [args...] (to execute a command)\n";
        help += "where options include:                                         \n";
        help += "    -a<ipaddr>         ip address of VSXi\t\t        \n";
        help += "    -u<username>       user name\t\t\t\t\n";
        help += "    -p<password>       user's password\t\t\t\t\n";
        help += "    -s<SSL/TLS>        soap's ssl/tls protocol\t\t\t\n";
        help += "    -c <config file>   config file to verify                   \n";
        help += "    -t<timeout>        request timeout (minutes)\t\t\n";
        help += "    -version           print product version and exit\t\t\n";
        help += "    -? -help           print this help message\t\t\t\n";
        help += "\t\t\t\t\t\t\t\t\n";
        help += "where commands include:\t\t\t\t\t\n";

        help += "    upload <xml_file_name> <table> \n";
        help += "           Replaces entries in the specified table where: \n";
        help += "           <xml_file_name> = location of xml file \n";
        help += "           <table> = route, routegroup, routetable,\n";
        help += "                     resource, resourceblock\n\n";

        help += "    replaceLarge <xml_zip_file_name> <table> <tableID> \n";
        help += "           Replaces entries in the specified table where: \n";
        help += "           <xml_file_name> = location of xml.zip file \n";
        help += "           <table> = route, routesInRouteTable, subscriber,\n";
        help += "                     digit_mapping, digitMappingsInDigMapTable, smcDataFile\n";
        help += "           <tableID> = route table ID \n";
        help += "           NOTE: <tableID> is needed only for routesInRouteTable and \n";
        help += "                 digitMappingsInDigMapTable, it can be left blank  for other tables.\n\n";

        help += "    download <xml_file_name> <table> \t\n";
        help += "           Downloads xml file from the specified table where:\t\n";
        help += "           <xml_file_name> = location where to save xml file \n";
        help += "           <table> = route, routegroup, routetable, \n";
        help += "                     resource, resourceblock,\n";
        help += "                     digit_mapping_index, digit_mapping, subscriber \n\n";


    help += "    downloadLarge <xml_zip_file_name> <table> \t\n";
        help += "           Downloads xml file from the specified table where:\t\n";
        help += "           <xml_zip_file_name> = location where to save xml.zip file \n";
        help += "           <table> = route, subscriber, digit_mapping, systemConfiguration, \n";
        help += "                     hardwareConfiguration, smcDataFile\n\n";

        help += "    delete <xml_file_name> <table> \n";
        help += "           Deletes entries from the specified table where:\t\n";
        help += "           <xml_file_name> = location of xml file \n";
        help += "           <table> = route, routegroup, routetable, \n";
        help += "                     resource, resourceblock,\n";
        help += "                     digit_mapping_index, digit_mapping, subscriber,\n";
        help += "                     active_calls, users \n\n";

        help += "    deleteLarge <xml_zip_file_name> <table> \n";
        help += "           Deletes entries from the specified table where:\t\n";
        help += "           <xml_file_name> = location of xml.zip file \n";
        help += "           <table> = route, subscriber, digit_mapping \n\n";

        help += "    update <xml_file_name> <table>  \n";
        help += "           Updates entries in the specified table where: \n";
        help += "           <xml_file_name> = location of xml file \n";
        help += "           <table> = route, routegroup, routetable, \n";
        help += "                     resource, resourceblock,\n";
        help += "                     digit_mapping_index, digit_mapping, subscirber, users \n\n";

        help += "    updateLarge <xml_zip_file_name> <table> \n";
        help += "           Updates entries in the specified table where: \n";
        help += "           <xml_file_name> = location of xml.zip file \n";
        help += "           <table> = route, subscriber, digit_mapping \n\n";

        help += "    query <xml_file_name> <table> <query_string> \n";
        help += "           Queries specified table and downloads results where: \n";
        help += "           <xml_file_name> = location of xml file \n";
        help += "           <table> = route, resource, sub_stats, digit_mapping, active_calls\n";
        help += "           <query_string> = \"digit_match='1234'\" or \"digit_match like '123%'\"\n";
        help += "                      \"trunk_id='55432'\" or \"trunk_id like '500%'\"\n";
        help += "           \n";
        help += "           For subscriber status query, the keyword could be \n";
        help += "           \"username\", \"domain\", \"ip\" \n";
        help += "           e.g.: \"username like '%john%'\" or \"domain like 'sampletel%'\" \n";
        help += "           or \"ip='203.0.113.6\"\n";
        help += "           % means 'wildcard', represent 0 to any length of chars \n";
        help += "           notes: query string must be surrounded by double quotes \n\n";

        help += "    routeLookup <file_name> <query_string> \n";
        help += "           Looks up the routes that match and downloads them where: \n";
        help += "           <file_name> = location where to save the result \n";
        help += "           <query_string> = \"digit_match='1234'\" \n";
        help += "           notes: query string must be surrounded by double quotes \n\n";

        help += "    stats <xml_file_name> <stat_type> \n";
        help += "           Downloads real time stats where: \n";
        help += "           <xml_file_name> = real time stats in xml format \n";
        help += "           <stat_type> = resource, realtime, resource_detail, media_server, sub_stats, active_calls \n\n";

        help += "    system <file_name> <table_name> \n";
        help += "           Downloads real time system status where: \n";
        help += "           <file_name> = real time system status in txt format \n";
        help += "           <table_name> should be  (realtime) \n\n";

        help += "if -s option needs to be added it could be either -sTLSv1, -sTLSv1.1, -sTLSv1.2 \n\n";

        help += "Example:  Syrimex_WS_Client -a192.168.1.2 -usuperuser -psansay1234 upload routelist.xml route\n";
        help += "Example:  Syrimex_WS_Client -a192.168.1.2 -usuperuser -psansay1234 system sys-stats.out realtime\n";
        help += "Example:  Syrimex_WS_Client -a192.168.1.2 -usuperuser -psansay1234 query routelist.xml route \"digit_match='123456'\"\n";
        help += "Example:  Syrimex_WS_Client -a192.168.1.2 -usuperuser -psansay1234 query sub-stats.xml subscriber \"domain='sip.sampletel.example'\"\n";
        help += "Example:  Syrimex_WS_Client -a192.168.1.2 -usuperuser -psansay1234 update users-example.xml users\n";

        System.out.println(help);
    }

    /**
     * The steps must run in this order: the trust store and SSLContext become the JVM default
     * before the service object is created, because the JAX-WS service constructor fetches the
     * WSDL over https. Any exception from loading the keystore or from the SSL setup propagates to
     * the caller's generic handler.
     */
    private void init() throws NoSuchAlgorithmException, KeyStoreException, IOException, CertificateException, KeyManagementException, UnrecoverableKeyException {
        // A relative path, resolved against the working directory; a missing file throws
        // FileNotFoundException out of init.
        String keystoreFile = ".ClientKeystore.kst";
        String keyPass = "<KEYSTORE_PASSWORD>";

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        // try-with-resources closes the stream even if load fails.
        try (InputStream keystoreStream = new FileInputStream(keystoreFile)) {
            keystore.load(keystoreStream, keyPass.toCharArray());
        }
        // Only trust managers are built and the key manager argument of sc.init is null, so no
        // client certificate is offered; the server certificate is checked against the keystore
        // entries.
        trustManagerFactory.init(keystore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        SSLContext sc = null;
        // processOptions has already limited -s to three values, and without -s the field keeps
        // "TLSV1.2".
        if (sslcontext.equals("TLSV1.2")) {
            sc = SSLContext.getInstance("TLSv1.2");
        } else if (sslcontext.equals("TLSV1.1")) {
            sc = SSLContext.getInstance("TLSv1.1");
        } else if (sslcontext.equals("TLSV1")) {
            sc = SSLContext.getInstance("TLSv1");
            // https.protocols is a JVM-wide property read by HttpsURLConnection, and it is set
            // only for the TLSv1 choice.
            System.setProperty("https.protocols", "TLSv1");
        } else {
            // defaulting to TLSv1.2
            sc = SSLContext.getInstance("TLSV1.2");
        }
        sc.init(null, trustManagers, null);
        // setDefault changes the default SSLContext for the whole JVM, so later HTTPS connections
        // in the process use these trust managers.
        SSLContext.setDefault(sc);

        URL sansayws_wsdl_location = null;
        // Only a context for the URL built below; since that spec is an absolute https URL, a null
        // context here still yields the same URL.
        URL baseUrl = SyrimexWS_Service.class.getResource(".");

        // Installed for every thread in the JVM: any uncaught exception ends the process, and a
        // message containing "Undefined operation name" is reported as a server code mismatch when
        // output is on.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (e.getMessage().contains("Undefined operation name")) {
                    if (output) {
                      System.out.println("Error: Incompatible VSXi server code.");
                      System.out.println(version + " is compatible with server code version " + comptibleServerVersion);
                      System.out.println(e.getMessage());
                    }
                }
                System.exit(0);
            }
        });

        try {
            sansayws_wsdl_location = new URL(baseUrl, "https://" + ipaddr + ":"+ port +"/SSConfig/SyrimexWS?wsdl");
        } catch (MalformedURLException ex) {
            if (output) {
                System.out.println("Failed to create URL for the wsdl Location: 'https://'" + ipaddr + ":"+ port +"/SSConfig/SyrimexWS?wsdl', retrying as a local file");
                System.out.println(ex.getMessage());
            }
        }
        
        // MTOM sends the DataHandler fields used by the Large commands as binary attachments
        // rather than inline base64.
        MTOMFeature feature = new MTOMFeature();
        // The QName has to match the namespace and service name declared in the WSDL.
        SyrimexWS_Service service = new SyrimexWS_Service(sansayws_wsdl_location, new QName("http://ws.syrimex.com", "SyrimexWS"));
        wsPort = service.getSyrimexWSPort(feature);

        Map<String, Object> ctxt = ((BindingProvider)wsPort).getRequestContext();
        // These are JAX-WS reference implementation property keys: request bodies are streamed in
        // 8192-byte chunks, and the timeout is in milliseconds, 0 when -t was not given.
        ctxt.put("com.sun.xml.ws.transport.http.client.streaming.chunk.size", 8192);
        ctxt.put("com.sun.xml.ws.request.timeout", timeout * MILISEC_IN_MIN);

        objFactory = new ObjectFactory();
        ClientAuthentication.init();
    }

    /**
     * Reads the command name at index and then its positional arguments by moving index forward,
     * storing them in fields for the command method. Too few arguments throw
     * ArrayIndexOutOfBoundsException, which lands in the IndexOutOfBoundsException handler: help
     * is printed and the method returns without exiting.
     */
    void processCommands(String[] args, int index) {

        try {
            if (args[index].compareTo("upload") == 0) {
                index++;
                file = args[index];
                index++;
                table = args[index];
                uploadXmlFile();
            } else if (args[index].compareTo("replaceLarge") == 0) {
                index++;
                file = args[index];
                index++;
                table = args[index];
                // tableID is optional: it stays -1 unless a fourth argument follows, e.g.
                // "replaceLarge r.zip routesInRouteTable 7" sets 7, and a non-number exits.
                if (args.length > index + 1) {

                    index++;
                    String tableIdStr = args[index];
                    try {
                        tableID = Integer.parseInt(tableIdStr);
                    } catch (NumberFormatException e) {
                        System.out.println("Error: Argument tableID: " + tableIdStr + " is not an integer.");
                        System.exit(0);
                    }
                }
                replaceLarge();
            } else if (args[index].compareTo("download") == 0) {
                index++;
                file = args[index];
                index++;
                table = args[index];
                downloadXmlFile();
            } else if (args[index].compareTo("downloadLarge") == 0) {
                index++;
                file = args[index];
                index++;
                table = args[index];
                downloadLargeXmlFile();
            } else if (args[index].compareTo("delete") == 0) {
                index++;
                file = args[index];
                index++;
                table = args[index];
                delete();
            } else if (args[index].compareTo("deleteLarge") == 0) {
                index++;
                file = args[index];
                index++;
                table = args[index];
                deleteLarge();
            } else if (args[index].compareTo("update") == 0) {
                index++;
                file = args[index];
                index++;
                table = args[index];
                update();
            } else if (args[index].compareTo("updateLarge") == 0) {
                index++;
                file = args[index];
                index++;
                table = args[index];
                updateLarge();
            } else if (args[index].compareTo("query") == 0) {
                index++;
                file = args[index];
                index++;
                table = args[index];
                index++;
                query = args[index];
                // Extra arguments are joined with spaces on both sides, e.g. digit_match, =, '1'
                // become "digit_match =  '1' "; quoting the whole query keeps it as one argument.
                for (int i=index+1; i< args.length; i++) {
                  query = query + " " + args[i] + " ";
                }
                System.out.println("QueryString='" + query +"'\n");
                queryXmlFile();
            } else if (args[index].compareTo("routeLookup") == 0) {
                index++;
                file = args[index];
                index++;
                // routeLookup takes no table name; the query comes straight after the file.
                query = args[index];
                for (int i=index+1; i< args.length; i++) {
                  query = query + " " + args[i] + " ";
                }
                System.out.println("QueryString='" + query +"'\n");
                routeLookup();
            } else if (args[index].compareTo("stats") == 0) {
                index++;
                file = args[index];
                System.out.println(file);
                index++;
                statName = args[index];
                System.out.println(statName + " Stats \n" );
                realTimeStats();
            } else if (args[index].compareTo("system") == 0) {
                index++;
                file = args[index];
                System.out.println(file);
                index++;
                statName = args[index];
                System.out.println(statName + " System \n" );
                SystemStats();
            } else {
                System.out.println(args[index] + " - unknown command\n");
                printHelp();
                System.exit(0);
            }
        } catch (IndexOutOfBoundsException iobe) {
            System.out.println("Missing command line arguments.\n");
            printHelp();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The subscriber, digit_mapping and route tables are fetched page by page into numbered files;
     * any other table is fetched once as page 0 and written to the exact file name.
     */
    private void downloadXmlFile() {
        try {
            if (table.equalsIgnoreCase("subscriber")) {
                System.out.println("Downloading subscribers from VSXi at " + ipaddr);
                downloadMultipleFile();
            } else if (table.equalsIgnoreCase("digit_mapping")) {
                System.out.println("Downloading digit mappings from VSXi at " + ipaddr);
                downloadMultipleFile();
            } else if (table.equalsIgnoreCase("route")) {
                System.out.println("Downloading routes from VSXi at " + ipaddr);
                downloadMultipleFile();
            } else {
                FileWriter fw = null;
                DownloadResult result = null;
                System.out.println("Downloading from VSXi at " + ipaddr);
                com.syrimex.ws.DownloadParams params = new com.syrimex.ws.DownloadParams();
                params.setTable(table);
                params.setUsername(username);
                params.setPassword(password);
                params.setPage(0);
                result = this.wsPort.doDownloadXmlFile(params);
                System.out.println(result.getMsg());
                // FileWriter uses the platform default charset and replaces any existing file.
                fw = new FileWriter(new File(file));
                fw.write(result.getXmlfile());
                fw.close();
            }
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }

    /**
     * Fetches the table as a binary attachment and streams it to the named file unchanged. The
     * file is opened, and so created, only when the result code equals RET_CODE_SUCCESS; the
     * server message is printed in either case.
     */
    private void downloadLargeXmlFile() {

        try {
            System.out.println("Downloading " + table + " table from VSXi at " + ipaddr);
            File fileZip = new File(file);
            com.syrimex.ws.DownloadLargeParams params = new com.syrimex.ws.DownloadLargeParams();
            params.setTable(table);
            params.setUsername(username);
            params.setPassword(password);

            com.syrimex.ws.DownloadLargeResult result = this.wsPort.doDownloadLargeXmlFile(params);

            if (result.getRetCode() == Syrimex_WS_Client.RET_CODE_SUCCESS) {
                try (FileOutputStream fos = new FileOutputStream(fileZip)) {
                    DataHandler dh = result.getBinfile();
                    dh.writeTo(fos);
                }
            }
            System.out.println(result.getMsg());
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }
    
    /**
     * The last four characters of file are cut off and a page suffix is added, e.g. "routes.xml"
     * gives routes_0.xml, routes_1.xml and so on, whatever those four characters were. Pages are
     * requested from 0 upward until the reply's hasMore is not 1. A name shorter than four
     * characters throws StringIndexOutOfBoundsException, which downloadXmlFile catches.
     */
    private void downloadMultipleFile() throws Exception {
        FileWriter fw = null;
        DownloadResult result = null;
        String filename = file.substring(0, file.length() - 4);
        int index = 0;
        do {
            com.syrimex.ws.DownloadParams params = new com.syrimex.ws.DownloadParams();
            params.setTable(table);
            params.setUsername(username);
            params.setPassword(password);
            params.setPage(index);
            result = this.wsPort.doDownloadXmlFile(params);
            // index++ is used after forming the name, so this page's file carries the page number
            // just requested, and the next request asks for the following page.
            fw = new FileWriter(new File(filename + "_" + (index++) + ".xml"));
            System.out.println(result.getMsg());
            if (result.getHasMore() == 1) {
                System.out.println("Downloading next file...");
            }
            fw.write(result.getXmlfile());
            fw.close();
        } while (result.getHasMore() == 1);
    }

    /**
     * Reads the whole file into memory in 512-byte chunks and sends it as one XML string; new
     * String(bytes) decodes with the platform default charset.
     */
    private void uploadXmlFile() throws Exception {
        try {
            FileInputStream in = new FileInputStream(new File(file));
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[512];
            int num;
            // read returns -1 at end of file, which ends the loop.
            while ((num = in.read(buf)) > 0) {
                b.write(buf, 0, num);
            }
            in.close();
            String xmlFile = new String(b.toByteArray());
            System.out.println("Uploading to VSX at " + ipaddr);
            com.syrimex.ws.UploadParams params = new com.syrimex.ws.UploadParams();
            params.setXmlfile(xmlFile);
            params.setTable(table);
            params.setUsername(username);
            params.setPassword(password);
            UploadResult result = this.wsPort.doUploadXmlFile(params);
            System.out.println(result.getMsg());
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }

    /**
     * Sends the file as an MTOM attachment through FileDataSource instead of reading it into a
     * string; tableID is -1 unless processCommands parsed one.
     */
    void replaceLarge() throws Exception {
        try {

            System.out.println("Updating(replace) VSXi at " + ipaddr);
            com.syrimex.ws.ReplaceLargeParams params = new com.syrimex.ws.ReplaceLargeParams();
            params.setBinfile(new DataHandler(new FileDataSource(file)));
            params.setTable(table);
            params.setUsername(username);
            params.setPassword(password);
            params.setTableID(tableID);
            ReplaceResult result = this.wsPort.doReplaceLarge(params);
            System.out.println(result.getMsg());
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }

    /**
     * Same read-then-send pattern as uploadXmlFile, but the server call is doDelete.
     */
    private void delete() throws Exception {
        try {
            FileInputStream in = new FileInputStream(new File(file));
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[512];
            int num;
            while ((num = in.read(buf)) > 0) {
                b.write(buf, 0, num);
            }
            in.close();
            String xmlFile = new String(b.toByteArray());
            System.out.println("Deleting from VSXi at " + ipaddr);
            com.syrimex.ws.DeleteParams params = new com.syrimex.ws.DeleteParams();
            params.setXmlfile(xmlFile);
            params.setTable(table);
            params.setUsername(username);
            params.setPassword(password);
            DeleteResult result = this.wsPort.doDelete(params);
            System.out.println(result.getMsg());
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }

    /**
     * Attachment variant of delete; the file content is streamed rather than loaded into a string.
     */
    private void deleteLarge() throws Exception {
        try {

            System.out.println("Deleting from VSXi at " + ipaddr);
            com.syrimex.ws.DeleteLargeParams params = new com.syrimex.ws.DeleteLargeParams();
            params.setBinfile(new DataHandler(new FileDataSource(file)));
            params.setTable(table);
            params.setUsername(username);
            params.setPassword(password);
            DeleteResult result = this.wsPort.doDeleteLarge(params);
            System.out.println(result.getMsg());
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }

    /**
     * Same read-then-send pattern as uploadXmlFile, but the server call is doUpdate.
     */
    private void update() throws Exception {
        try {
            FileInputStream in = new FileInputStream(new File(file));
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[512];
            int num;
            while ((num = in.read(buf)) > 0) {
                b.write(buf, 0, num);
            }
            in.close();
            String xmlFile = new String(b.toByteArray());
            System.out.println("Updating VSXi at " + ipaddr);
            com.syrimex.ws.UpdateParams params = new com.syrimex.ws.UpdateParams();
            params.setXmlfile(xmlFile);
            params.setTable(table);
            params.setUsername(username);
            params.setPassword(password);
            UpdateResult result = this.wsPort.doUpdate(params);
            System.out.println(result.getMsg());
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }

    /**
     * Attachment variant of update, built like replaceLarge but without tableID.
     */
    void updateLarge() throws Exception {
       try {

            System.out.println("Updating VSXi at " + ipaddr);
            com.syrimex.ws.UpdateLargeParams params = new com.syrimex.ws.UpdateLargeParams();
            params.setBinfile(new DataHandler(new FileDataSource(file)));
            params.setTable(table);
            params.setUsername(username);
            params.setPassword(password);
            UpdateResult result = this.wsPort.doUpdateLarge(params);
            System.out.println(result.getMsg());
       } catch (Exception e) {
           System.out.println("Encountered an exception: " + e.getMessage());
       }
    }

    /**
     * For the route and digit_mapping tables the results come back in pages and are written to
     * numbered files, the same naming as downloadMultipleFile, e.g. "q.xml" gives q_0.xml and
     * q_1.xml. Any other table gets one request for page 0 written to the exact file name. Every
     * request carries the same query string.
     */
    private void queryXmlFile() throws Exception {
        try {
            if (table.equalsIgnoreCase("route") || table.equalsIgnoreCase("digit_mapping")) {
                FileWriter fw = null;
                QueryResult result = null;
                System.out.println("Query VSXi at " + ipaddr);
                String filename = file.substring(0, file.length() - 4);
                int index = 0;
                do {
                    com.syrimex.ws.QueryParams params = new com.syrimex.ws.QueryParams();
                    params.setTable(table);
                    params.setUsername(username);
                    params.setPassword(password);
                    params.setPage(index);
                    params.setQueryString(query);
                    result = this.wsPort.doQueryXmlFile(params);
                    System.out.println(result.getMsg());
                    fw = new FileWriter(new File(filename + "_" + (index++) + ".xml"));
                    fw.write(result.getXmlfile());
                    fw.close();
                } while (result.getHasMore() == 1);
            } else {
                QueryResult result = null;
                System.out.println("Query VSXi at  " + ipaddr);
                com.syrimex.ws.QueryParams params = new com.syrimex.ws.QueryParams();
                params.setTable(table);
                params.setUsername(username);
                params.setPassword(password);
                params.setPage(0);
                params.setQueryString(query);
                result = this.wsPort.doQueryXmlFile(params);
                System.out.println(result.getMsg());
                FileWriter fw = new FileWriter(new File(file));
                fw.write(result.getXmlfile());
                fw.close();
            }
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }

    /**
     * Sends only credentials and the query, prints the returned XML, and also writes it to the
     * named file.
     */
    private void routeLookup() throws Exception {
        try {
            RoutelookupResult result = null;
            System.out.println("Route lookup from VSXi at " + ipaddr);
            com.syrimex.ws.RoutelookupParams params = new com.syrimex.ws.RoutelookupParams();
            params.setUsername(username);
            params.setPassword(password);
            params.setQueryString(query);
            result = this.wsPort.doRouteLookup(params);
            System.out.println(result.getMsg());
            System.out.println(result.getXmlfile());
            FileWriter fw = new FileWriter(new File(file));
            fw.write(result.getXmlfile());
            fw.close();
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }

    /**
     * The only command that stores its reply in xmlString for run to return. With output off
     * nothing is printed or written, so the reply reaches the caller only through xmlString.
     */
    private void realTimeStats() throws Exception {
        try {
            RealTimeStatsResult result = null;
            if (output) {
              System.out.println("Stats from VSXi at " + ipaddr);
            }
            com.syrimex.ws.RealTimeStatsParams params = new com.syrimex.ws.RealTimeStatsParams();
            params.setUsername(username);
            params.setPassword(password);
            params.setStatName(statName);
            result = this.wsPort.doRealTimeStats(params);
            xmlString = result.getXmlfile();
            if (output) {
              System.out.println(result.getMsg());
              System.out.println(result.getXmlfile());
              FileWriter fw = new FileWriter(new File(file));
              fw.write(result.getXmlfile());
              fw.close();
            }
        } catch (Exception e) {
            if (output) {
              System.out.println("Encountered an exception: " + e.getMessage());
            }
        }
    }

    /**
     * statName, taken from the command line, is sent as the system stat name; the reply is printed
     * and written to the named file.
     */
    private void SystemStats() throws Exception {
        try {
            SystemStatsResult result = null;
            System.out.println("SystemStats from VSXi at " + ipaddr);
            com.syrimex.ws.SystemStatsParams params = new com.syrimex.ws.SystemStatsParams();
            params.setUsername(username);
            params.setPassword(password);
            params.setSysStatName(statName);
            result = this.wsPort.doSystemStats(params);
            System.out.println(result.getMsg());
            System.out.println(result.getXmlfile());
            FileWriter fw = new FileWriter(new File(file));
            fw.write(result.getXmlfile());
            fw.close();
        } catch (Exception e) {
            System.out.println("Encountered an exception: " + e.getMessage());
        }
    }
    
    /**
     * Checks a local config file without contacting the server: it decrypts the file with
     * DesEncrypter, keyed by the six concatenated key parts, uncompresses the result and checks
     * its checksum. Both temporary files sit next to the input; when the path has no parent
     * directory, getParent returns null and they resolve against the working directory. The
     * finally block deletes them whether or not the checks pass.
     */
    public static void verifyConfig(File inputFile) throws IOException, InterruptedException, RuntimeException, Exception {
        File decryptedFile = null;
        File uncompressedFile = null;
        String keyPart1 = "<KEY_PART_1>", keyPart2 = "<KEY_PART_2>", keyPart3 = "<KEY_PART_3>";
        String keyPart4 = "<KEY_PART_4>", keyPart5 = "<KEY_PART_5>", keyPart6 = "<KEY_PART_6>";
        try {
            DesEncrypter encrypter = new DesEncrypter(keyPart1 + keyPart2 + keyPart3 + keyPart4 + keyPart5 + keyPart6);
            decryptedFile = new File(inputFile.getParent(), "tmp.decrypted");
            // deleteOnExit is a fallback in case the finally block is never reached.
            decryptedFile.deleteOnExit();
            encrypter.decrypt(new FileInputStream(inputFile), new FileOutputStream(decryptedFile));
            uncompressedFile = new File(inputFile.getParent(), "tmp.uncomp");
            uncompressedFile.deleteOnExit();
            Zip.uncompress(decryptedFile, uncompressedFile);
            // A mismatch becomes an Exception with a user-facing message, which main's generic
            // handler prints as a stack trace.
            if (!verifyCheckSum(uncompressedFile.getCanonicalPath())) {
                throw new Exception("The backup file you select to restore is corrupted, please try another file");
            }
        } finally {
            if (null != uncompressedFile) {
                uncompressedFile.delete();
            }
            if (null != decryptedFile) {
                decryptedFile.delete();
            }
        }
    }
    
    /**
     * The file is read twice: once to count its lines, then again to feed every line but the last
     * into CRC32. Each line is fed as its bytes in the default charset, without the line
     * terminator. The last line holds the expected value from its third character up to the first
     * ';', e.g. "ab12345;" gives 12345. An empty file leaves lastLine null, so the parse throws
     * NullPointerException.
     */
    private static boolean verifyCheckSum(String fileName) throws IOException, Exception {
        String line = null;
        CRC32 checksum = new CRC32();
        BufferedReader br = null;
        String lastLine = null;
        try {
            br = new BufferedReader(new FileReader(fileName));
            // For a three-line file this is 2, so two lines are hashed and the third is read as
            // the checksum line.
            int pre_eof_line = getFileLineNumber(fileName) - 1;
            for (int i = 0; i < pre_eof_line; i++) {
                line = br.readLine();
                checksum.update(line.getBytes());
            }
            lastLine = br.readLine();
        } finally {
            if (null != br) {
                br.close();
            }
        }
        // CRC32.getValue lies in 0 to 2^32-1, so comparing it with a long parsed from the text
        // needs no sign handling.
        long cs = Long.parseLong(lastLine.substring(2, lastLine.indexOf(";")));
        if (cs != checksum.getValue()) {
            return false;
        }
        return true;
    }
    
    /**
     * Reads the file to its end only to count lines; a file of three lines gives 3, and an empty
     * file gives 0.
     */
    private static int getFileLineNumber(String fileName) throws IOException {
        LineNumberReader lr = null;
        try {
            lr = new LineNumberReader(new FileReader(fileName));
            while (lr.readLine() != null) {
            }
        } finally {
            if (null != lr) {
                lr.close();
            }
        }
        // The counter is still readable after close, so the count survives the finally block.
        return lr.getLineNumber();
    }

}
