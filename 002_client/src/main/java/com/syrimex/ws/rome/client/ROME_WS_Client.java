/*
 * Command-line client for a SOAP web service that manages tables, users, lookups and statistics on
 * a remote server. Dash options (address, port, credentials, message) are parsed into instance
 * fields first. The first non-dash argument is then taken as a command word, whose positional
 * arguments are parsed into further fields. init must run before any command, because it installs
 * the default SSL context from a local keystore and creates wsPort, which stays null until then.
 * Each command method copies the shared fields into a generated params object, calls wsPort, and
 * prints the status message; some also write the result to the file named on the command line.
 * main is the interactive entry point, while run is a quiet variant that returns the XML result.
 */
package com.syrimex.ws.rome.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.MTOMFeature;

public class ROME_WS_Client
{
  /**
   * Prefix only; the static block below appends the value of the "version" property when that
   * resource can be read, so without it the string ends in a trailing space.
   */
  static String version = "Syrimex ROME Web Service Client version ";
  static final String comptibleServerVersion = "ROME_GUI-1.0.0.0 and newer.";
  /**
   * Return code that download and queryXmlFile require before they write the binary attachment to
   * disk; any other code only has its status message printed.
   */
  static final int RET_CODE_SUCCESS = 200;

  /**
   * Null means "not given"; main and run refuse to start a command while ipaddr, username or
   * password is still null.
   */
  String ipaddr = null;
  /**
   * Default endpoint port, replaced by the -x option.
   */
  int port = 8888;
  String username = null;
  String password = null;
  String message = null;
  String file = null;
  String table = null;
  String nonce = null;
  String cnonce = null;
  String response = null;
  String query = null;
  String statType = null;
  String alias = null;
  int jdProfileId = -1;
  /**
   * -1 marks an ID the command line never set; getTableIDSubID sends -1 as the wildcard "*", and
   * other commands either overwrite it or send it as is.
   */
  int tableID = -1, tableSubID = -1, operatorID = -1;
  /**
   * Optional format argument; stays empty unless a download, delete or update branch reads one.
   */
  String format = "";
  int sourceTableID = -1, sourceTableSubID = -1,
      targetTableID = -1, targetTableSubID = -1;
  /**
   * Gates most console and file output; main sets it true, run sets it false so an embedding
   * caller gets only xmlString back.
   */
  boolean output = true;
  /**
   * Filled by getActiveTables, getTableList, getTableIDSubID and getStats even when output is
   * false, which is how run returns their result.
   */
  String xmlString = "";
  /**
   * Extra argument for VSXi_ tables, config tables and rate createTable; download sends it as the
   * message field, the other operations as options.
   */
  String options = "";
  String clusterID = "";
  String sbcIDs = "";

  /**
   * Generated service proxy shared by all command methods; created by init.
   */
  SyrimexROMEWS wsPort = null;
  ObjectFactory objFactory = null;
  
  static
  {
    // Runs once at class load; the properties resource is looked up on the system class path.
    Properties prop = new Properties();
    try
    {
      // A missing resource yields a null stream, and Properties.load(null) throws
      // NullPointerException, hence the second catch.
      prop.load(URLClassLoader.getSystemResourceAsStream("version"));
    }
    catch (IOException ex)
    {
      System.err.println("Cannot load version properties file" + ex.toString());
    }
    catch (NullPointerException ex)
    {
      System.err.println("Cannot load version properties file" + ex.toString());
    }
    if(prop.containsKey("version"))
    {
      version = version + prop.getProperty("version");
    }
  }
  
  // load the help file
  static String helpText = "";
    
  /**
   * Help text is read once at class load from a file relative to the current working directory; a
   * missing file leaves helpText empty, because loadHelpText handles the IOException itself.
   */
  static
  {
    try
    {
      helpText += loadHelpText(".ROMEWShelp");
    }
    catch (NullPointerException ex)
    {
      System.err.println("Cannot load help file" + ex.toString());
    }
  }

  /**
   * Reads the file line by line and rejoins the lines with "\n", so the result ends in a newline
   * whenever at least one line was read. On an IOException it prints the stack trace and returns
   * whatever was read so far, possibly an empty string.
   */
  private static String loadHelpText(String filePath)
  {
    StringBuilder contentBuilder = new StringBuilder();
    try (BufferedReader br = new BufferedReader(new FileReader(filePath)))
    {
        String sCurrentLine;
        while ((sCurrentLine = br.readLine()) != null) {
            contentBuilder.append(sCurrentLine).append("\n");
        }
    }
    catch (IOException e)
    {
        e.printStackTrace();
    }
    return contentBuilder.toString();
  }

  /**
   * Works on a fresh client rather than on this, so fields set on the calling instance are
   * ignored. It returns client.xmlString, which is empty unless the command was one that fills it,
   * or null when a WebServiceException escapes. With no arguments the JVM exits instead of
   * returning.
   */
  public String run(String[] args)
  {
    ROME_WS_Client	client = new ROME_WS_Client();
    client.output = false;
    try
    {
      if(args.length == 0)
      {
        System.exit(0);
      }
      int i = 0;
      // Scans until the first non-dash argument, which is the command word; every argument after
      // it belongs to processCommands, hence the break after dispatch.
      while(i < args.length)
      {
        if (args[i].charAt(0) == '-')
        {
          // Do command line options
          client.processOptions(args, i);
        }
        else if(client.ipaddr==null)
        {
          System.exit(0);
          break;
        }
        else if(client.username==null)
        {
          System.exit(0);
          break;
        }
        else if(client.password==null)
        {
          System.exit(0);
          break;
        }
        else
        {
          // init comes first because the command methods use wsPort and rely on the SSL default it
          // installs.
          client.init();
          client.processCommands(args,i);
          break;
        }
        i++;
      }

    }
    catch(WebServiceException wsEx)
    {
      // A failed fetch of the https WSDL is reported as a client/server version mismatch; the
      // whole block is silent when output is false.
      if(wsEx.getMessage().contains("Failed to access the WSDL at: https:") &&
         client.output)
      {
        System.out.println("Error: Incompatible code versions.");
        System.out.println(version + " can only be used with Syrimex ROME "
                + "systems with code version " +
                           comptibleServerVersion);
        wsEx.printStackTrace();
      }
      return null;
    }
    catch(Exception ex)
    {
      if(client.output)
      {
        ex.printStackTrace();
      }
    }
    return client.xmlString;   
  }
    
  public static void main(String[] args)
  {
    System.out.println(version);
    
    try
    {
      ROME_WS_Client  client = new ROME_WS_Client();
      client.output = true;
      if(args.length==0)
      {
        System.out.println(helpText);
        System.exit(0);
      }
      int i = 0;
      while(i < args.length)
      {
        if (args[i].charAt(0) == '-')
        {
          // Do command line options
          client.processOptions(args, i);
        }
        else if(client.ipaddr==null)
        {
          System.out.println("ERROR: you must specify the endpoint ipaddress with the -a option");
          System.out.println("use -? for help.");
          System.exit(0);
          break;
        }
        else if(client.username==null)
        {
          System.out.println("ERROR: you must specify a username with the -u option");
          System.out.println("use -? for help.");
          System.exit(0);
          break;
        }
        else if(client.password==null)
        {
          System.out.println("ERROR: you must specify a user password the -p option");
          System.out.println("use -? for help.");
          System.exit(0);
          break;
        }
        else
        {
          client.init();
          client.processCommands(args,i);
          break;
        }
        i++;
      }
    } 
    catch(WebServiceException wsEx)
    {
      if(wsEx.getMessage().contains("Failed to access the WSDL at: https:"))
      {
        System.out.println("Error: Incompatible code versions.");
        System.out.println(version + " can only be used with Syrimex ROME "
                + "systems with code version " +
                           comptibleServerVersion);
        wsEx.printStackTrace();        
      }
      // Printed for every WebServiceException, in addition to the incompatibility hint above.
      System.out.println(wsEx);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * The option letter is the second character and its value is the rest of the same argument, with
   * no space: "-x8443" sets port to 8443 and "-uadmin" sets username to "admin".
   */
  void processOptions(String[] args, int index)
  {
    switch (args[index].charAt(1))
    {
      case 'a':
        ipaddr = args[index].substring(2);
        break;
      case 'm':
        message = args[index].substring(2);
        break;
      case 'p':
        password = args[index].substring(2);
        break;
      case 'u':
        username = args[index].substring(2);
        break;
      case 'x':
        String sPort = args[index].substring(2);
        try
        {
          // A non-numeric port ends the JVM immediately; no default is kept.
          port = Integer.parseInt(sPort);
        }
        catch(NumberFormatException nfex)
        {
          System.out.println("Port is not a valid number");
          System.exit(0);
        }
        // Accepted ports are 2000 through 65535 inclusive; anything else exits.
        if(port < 2000 || port > 65535)
        {
          System.out.println("Port is not in valid range 8000 - 65535");
          System.exit(0);
        }        
        break;
      case 'h':
        // "-help" falls through to the help output below
        if(args[index].substring(1).compareTo("help")!=0)
        {
          if(output)
          {
            System.out.println(args[index].substring(1) + " - Unknown option");
          }
          System.exit(0);
          break;
        }
      // Prints help without exiting, so the scan in main or run continues with the next argument.
      case '?':
        if(output)
        {
          System.out.println(helpText);
        }
        break;
      case 'v':
        if(output)
        {
          System.out.println(version);
        }
        break;
      // Any other option letter, including an empty value after the dash, ends the process after
      // printing help.
      default:
        if(output)
        {
          System.out.println(args[index].substring(1) + " - Unknown option\n");
          System.out.println(helpText);
        }
        System.exit(0);
        break;
    }
  }
    
  /**
   * Builds trust managers from a JKS-style keystore file in the working directory and installs an
   * SSL context that uses them as the JVM default. Without that default, the https WSDL fetch and
   * the SOAP calls would not trust the server certificate. The key manager argument is null, so no
   * client certificate is presented. A missing keystore file propagates out as an IOException.
   */
  private void init() throws NoSuchAlgorithmException, 
          KeyStoreException, IOException, CertificateException,
          KeyManagementException
  {
      String keystoreFile = ".ClientKeystore.kst";
      String keyPass = "KEYSTORE_PASSWORD";
      TrustManagerFactory trustManagerFactory = 
              TrustManagerFactory.getInstance(
              TrustManagerFactory.getDefaultAlgorithm());

      // retrieve the trustStore
      KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());

      // initialize TrustManagerFactory with it
      try (InputStream keystoreStream = new FileInputStream(keystoreFile))
      {
        keystore.load(keystoreStream, keyPass.toCharArray());
      }
      // The keystore only supplies trusted certificates here; its private keys, if any, are not
      // used.
      trustManagerFactory.init(keystore);

      // get trustmanagers from the factory
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      
      SSLContext sc = SSLContext.getInstance("SSL");
      sc.init(null, trustManagers, null);
      
      // And for the 'https' scheme:
      SSLContext.setDefault(sc);    
      
      URL sansayromews_wsdl_location = null;

      // Only used as the base for the URL below; because the spec string carries its own https
      // scheme, the resulting URL does not depend on this base.
      URL baseUrl = SyrimexROMEWS_Service.class.getResource(".");
      
      // Installed for every thread in the JVM: any uncaught throwable ends the process with status
      // 0. The incompatibility hint is printed only for "Undefined operation name" messages and
      // only when output is true.
      Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
      {
        @Override
        public void uncaughtException(Thread t, Throwable e)
        {
          if(e.getMessage().contains("Undefined operation name") &&
             output)
          {
            System.out.println("Error: Incompatible Syrimex ROME server code.");
            System.out.println( version + 
                    " is compatible with server code version " +
                                comptibleServerVersion );            
            System.out.println("WHOPEE!!!");
            System.out.println(e.getMessage());            
          }
          System.exit(0);
        }
      });
      
      try
      {
        sansayromews_wsdl_location = new URL(baseUrl,
                "https://" + ipaddr + ":" + port +"/ROME/SyrimexROMEWS?wsdl");
      }
      catch(MalformedURLException ex)
      {
        // On failure the location stays null and is passed as is to the service constructor below.
        if(output)
        {
          System.out.println("Failed to create URL for the wsdl Location: "
                  + "'http://127.0.0.1:8888/ROME/SyrimexROMEWS?wsdl',"
                  + " retrying as a local file");
          System.out.println(ex.getMessage());
        }
      }
      // MTOM sends the DataHandler attachments used by download, delete, update, replace, query
      // and deleteTable as binary parts instead of inline base64 text.
      MTOMFeature feature = new MTOMFeature();
      // The namespace and local name must match the service element of the fetched WSDL, or the
      // service cannot be created.
      SyrimexROMEWS_Service service = new SyrimexROMEWS_Service
              (sansayromews_wsdl_location,
              new QName("http://ws.syrimex.com", "SyrimexROMEWS"));
      wsPort = service.getSyrimexROMEWSPort(feature);
      Map<String, Object> ctxt =
              ((BindingProvider)wsPort).getRequestContext();
      // JAX-WS RI request property that switches the HTTP transport to chunked streaming with
      // 8192-byte chunks, so large uploads are not buffered whole before sending.
      ctxt.put("com.sun.xml.ws.transport.http.client.streaming.chunk.size",
              8192);
      objFactory = new ObjectFactory();
  }
  /**
   * args[index] is the command word; each branch advances index over its positional arguments,
   * stores them in fields, and calls exactly one operation method. Too few arguments surface as an
   * ArrayIndexOutOfBoundsException and a non-numeric ID as a NumberFormatException, both caught
   * below, so nothing is sent to the server.
   */
  void processCommands(String[] args, int index)
  {
    try
    {
      // Syntax: download <outFile> <table> [ids/format] [options]. Example: "download out.zip
      // route 3 1" sets tableID 3 and tableSubID 1, while "download out.zip jurisdiction 7" sets 7
      // and 0.
      if (args[index].compareTo("download") == 0)
      {
        index++;
        file = args[index];
        index++;
        table = args[index];
        
        if(    "jurisdiction".equals(table)
            || "jurisdictionCSV".equals(table))
        {
          index++;
          tableID = Integer.parseInt(args[index]);
          tableSubID = 0;
        }
        else if(   "route".equals(table)
                || "rate".equals(table)
                || "routeCSV".equals(table))
        {
          index++;
          tableID = Integer.parseInt(args[index]);
          index++;
          tableSubID = Integer.parseInt(args[index]);
        }
        else if("authorizedANI".equals(table))
        {
          index++;
          operatorID = Integer.parseInt(args[index]);
          // The format is optional: it is read only when another argument follows the operator ID.
          if(index < args.length-1)
          {
            index++;
            format = args[index];
          }          
        }
        else if("verifyDNIS".equals(table))
        {
          if(index < args.length-1)
          {
            index++;
            format = args[index];
          }
        }
        else 
        {
          // Tables with no ID arguments send 0 for all three IDs instead of the -1 defaults.
          tableID = 0;
          tableSubID = 0;
          operatorID = 0;
        }
        
        // Checked independently of the chain above, so these tables still get their IDs zeroed and
        // then take one extra options argument.
        if("configFile".equals(table) || "systemConfiguration".equals(table))
        {
          index++;
          options = args[index];
        }
        
        if(table.startsWith("VSXi_"))
        {
          index++;
          options = args[index];
        }
        download();
      }
      else if (args[index].compareTo("delete") == 0)
      {
        // Here file names an existing local file that delete() uploads as an attachment, not an
        // output path.
        index++;
        file = args[index];
        index++;
        table = args[index];
        
        if(    "jurisdiction".equals(table)
            || "jurisdictionCSV".equals(table))
        {
          index++;
          tableID = Integer.parseInt(args[index]);
          tableSubID = 0;
        }
        else if("authorizedANI".equals(table))
        {
          // For authorizedANI the format is optional, and an operator ID is read only when the
          // format is "csv" (any case) and another argument follows. Otherwise operatorID keeps
          // its -1 default, and tableID and tableSubID also stay -1 because the zeroing
          // else-branch is skipped.
          if(index < args.length-1)
          {
            index++;
            format = args[index];
            if(format.equalsIgnoreCase("csv"))
            {
              if(index < args.length-1)
              {
                index++;
                operatorID = Integer.parseInt(args[index]);
              }
            }
          }
        }
        else if("verifyDNIS".equals(table))
        {
          if(index < args.length-1)
          {
            index++;
            format = args[index];
          }
        }
        else 
        {
          tableID = 0;
          tableSubID = 0;
          operatorID = 0;
        }
        
        if(table.startsWith("VSXi_"))
        {
          index++;
          options = args[index];
        }
        delete();
      }
      else if (args[index].compareTo("update") == 0)
      {
        index++;
        file = args[index];
        index++;
        table = args[index];
        
        if(    "jurisdiction".equals(table)
            || "jurisdictionCSV".equals(table))
        {
          index++;
          tableID = Integer.parseInt(args[index]);
          tableSubID = 0;
        }
        else if(    "authorizedANI".equals(table)
                 || "verifyDNIS".equals(table))
        {
          if(index < args.length-1)
          {
            index++;
            format = args[index];
            if(format.equalsIgnoreCase("csv"))
            {
              if(index < args.length-1)
              {
                index++;
                operatorID = Integer.parseInt(args[index]);
              }
            }
          }
        }        
        else 
        {
          tableID = 0;
          tableSubID = 0;
          operatorID = 0;
        }

        if(table.startsWith("VSXi_"))
        {
          index++;
          options = args[index];
        }
        update();
      }
      else if (args[index].compareTo("replace") == 0)
      {
        // IDs are zeroed up front, so any table other than jurisdiction or digit_mapping is sent
        // with 0/0.
        tableID = 0;
        tableSubID = 0;
        index++;
        file = args[index];
        index++;
        table = args[index];
        if("jurisdiction".equals(table)
            || "jurisdictionCSV".equals(table))
        {
          index++;
          tableID = Integer.parseInt(args[index]);
          tableSubID = 0;
        }
        if("digit_mapping".equals(table))
        {
          // The digit_mapping table ID is optional; without it tableID stays 0.
          if(index < args.length-1)
          {
            index++;
            tableID = Integer.parseInt(args[index]);          
          }
        }
        if(table.startsWith("VSXi_"))
        {
          index++;
          options = args[index];
        }
        replace();
      }
      else if (args[index].compareTo("getTableList") == 0)
      {
        index++;
        file = args[index];
        index++;
        table = args[index];
        index++;
        String tidString = args[index];
        // "all" in any case is sent as table ID 0; other values must parse as integers.
        if("all".equalsIgnoreCase(tidString))
        {
          tableID = 0;
        }
        else 
        {
          tableID = Integer.parseInt(tidString);
        }
        getTableList();
      }
      else if (args[index].compareTo("createTable") == 0)
      {
        index++;
        table = args[index];
        index++;
        tableID = Integer.parseInt(args[index]);
        index++;
        tableSubID = Integer.parseInt(args[index]);
        index++;
        alias = args[index];
        // Only the rate table takes a fifth argument, passed on as options.
        if("rate".equals(table))
        {
          index++;
          options = args[index];
        }
        createTable();
      }
      else if (args[index].compareTo("copyTable") == 0)
      {
        // Expects exactly six positional arguments in this order: table, source ID, source sub ID,
        // target ID, target sub ID, alias.
        index++;
        table = args[index];
        index++;
        sourceTableID = Integer.parseInt(args[index]);
        index++;
        sourceTableSubID = Integer.parseInt(args[index]);
        index++;
        targetTableID = Integer.parseInt(args[index]);
        index++;
        targetTableSubID = Integer.parseInt(args[index]);
        index++;        
        alias = args[index];
        copyTable();
      }
      else if (args[index].compareTo("deleteTable") == 0)
      {
        index++;
        table = args[index];
        // The ID variants take a numeric table ID; the SubID variants take a path to a file that
        // deleteTable uploads. Any other table name takes no further argument.
        if("routeTableID".equals(table)
            || "rateTableID".equals(table))
        {
          index++;
          tableID = Integer.parseInt(args[index]);
        }
        else if("routeTableSubID".equals(table) 
                || "rateTableSubID".equals(table))
        {
          index++;
          file = args[index];
        }
        deleteTable();
      }
      else if (args[index].compareTo("activateTable") == 0)
      {
        index++;
        table = args[index];
        // rateTemplate needs no IDs and is sent with 0/0; every other table needs an ID and a sub
        // ID.
        if("rateTemplate".equals(table))
        {
          tableID = 0;
          tableSubID = 0;
        }
        else
        {
          index++;
          tableID = Integer.parseInt(args[index]);
          index++;
          tableSubID = Integer.parseInt(args[index]);
        }
        activateTable();
      }
      else if (args[index].compareTo("getActiveTables") == 0)
      {
        index++;
        file = args[index];
        index++;
        table = args[index];
        getActiveTables();
      }
      else if (args[index].compareTo("getTableIDSubID") == 0)
      {
        index++;
        file = args[index];
        index++;
        table = args[index];
        index++;
        String tidString = args[index];
        // Leaving tableID at -1 is what makes getTableIDSubID send "*"; this only holds because
        // the field still has its initial value on this client.
        if("all".equalsIgnoreCase(tidString))
        {
          //tableID will use the default value of -1
        }
        else tableID = Integer.parseInt(tidString);
        getTableIDSubID();
      }
      else if (args[index].compareTo("query") == 0)
      {
        index++;
        file = args[index];
        index++;
        table = args[index];
        index++;
        query = args[index];
        // All remaining arguments are joined with single spaces, e.g. "query out.xml t a = 1"
        // gives query "a = 1". The string is printed even when output is false.
        for (int i = index + 1; i < args.length; i++)
        {
          query += " " + args[i];
        }
        System.out.println("QueryString='" + query + "'\n");
        queryXmlFile();
      }
      else if(args[index].compareTo("routeLookup") == 0)
      {
        index++;
        file = args[index];
        // Each token is followed by a space, e.g. "routeLookup r.txt 12 3 555 666" gives "12 3 555
        // 666 "; String.split drops the trailing empty field, so routeLookup still sees 4
        // elements.
        query = args[++index] + " ";
        for(int i=index+1; i<args.length; i++)
        {
          query += args[i] + " ";
        }
        System.out.println("Route lookup String='" + query + "'\n");
        routeLookup();
      }
      else if(args[index].compareTo("VSXiRouteLookup") == 0)
      {
        index++;
        file = args[index];
        query = args[++index] + " ";
        for(int i=index+1; i<args.length; i++)
        {
          query += args[i] + " ";
        }
        System.out.println("VSXi Route lookup String='" + query + "'\n");
        vsxiRouteLookup();
      }
      else if(args[index].compareTo("numberLookup") == 0)
      {
        index++;
        file = args[index];
        index++;
        table = args[index];
        index++;
        query = args[index];
        System.out.println(file +", " +table+", " +query);
        System.out.println("Looking up number='" + query + "'\n");
        numberLookup();
      }      
      else if (args[index].compareTo("stats") == 0)
      {
        index++;
        file = args[index];
        index++;
        statType = args[index];
        getStats();
      }
      else if (args[index].compareTo("addUser") == 0)
      {
        index++;
        // All four arguments, the group ID included, are read before validation, so a non-numeric
        // group ID reports a NumberFormatException even when the name or passwords are also wrong.
        String newUname = args[index];
        index++;
        String newPwd = args[index];
        index++;
        String confirm = args[index];
        index++;
        int groupID = Integer.parseInt(args[index]);
        
        if(!newUname.matches("[a-zA-Z0-9_]*"))
        {
          System.out.println("Error: Username must contain only letters,"
                             + " numbers, or underscores");
          return;
        }
        // The password and its confirmation must be exactly equal (case-sensitive); on a mismatch
        // nothing is sent to the server.
        if(newPwd.compareTo(confirm)==0)
        {
          addUser(newUname, newPwd, groupID);
        }
        else
        {
          System.out.println("Error: Password and confirmation do not match");
        }
      }
      else if(args[index].compareTo("deleteUser")==0)
      {
        index++;
        String uName = args[index];
        // The comparison with the logged-in username is case-sensitive, so only an exact match is
        // refused.
        if(username.compareTo(uName) != 0)
        {
          deleteUser(uName);
        }
        else
        {
          System.out.println("User cannot delete self");
        }                
      }
      else if(args[index].compareTo("pushVSXiClusterConfig")==0)
      {
        index++;
        // The cluster ID is kept as text here and parsed only in pushVSXiClusterConfig.
        clusterID = args[index];
        index++;
        sbcIDs = args[index];
        System.out.println("clusterID: " + clusterID + ", sbcIDs: " + sbcIDs);
        pushVSXiClusterConfig();
      }
      else
      {
        // An unrecognised command word ends the process after printing help.
        System.out.println(args[index] + " - unknown command\n");
        System.out.println(helpText);
        System.exit(0);
      }
    }
    catch (IndexOutOfBoundsException iobe)
    {
      System.out.println("Missing command line arguments.\n");
      System.out.println(helpText);
    }
    catch (NumberFormatException nex)
    {
      // Every Integer.parseInt in the branches above ends here, including operator, group and copy
      // IDs, not only table IDs.
      System.out.println("Parameter tableID or tableSubID is not integer");
      System.out.println(helpText);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * The output file is created only when the server returns 200, so a failed download leaves any
   * existing file untouched; the status message is printed in both cases. Exceptions are printed
   * even when output is false.
   */
  private void download()
  {
    try
    {
      System.out.println("Downloading " + table + " table from Syrimex ROME at " + ipaddr);
      
      File fileZip = new File(file);
      DownloadParams params = new DownloadParams();
      params.setTable(table);
      params.setTableID(tableID);
      params.setTableSubID(tableSubID);
      params.setOperatorID(operatorID);
      params.setFormat(format);
      params.setUsername(username);
      params.setPassword(password);
      // The download params carry options in their message field.
      params.setMessage(options);
      DownloadResult result = wsPort.doDownload(params);
      
      if(result.getRetCode() == RET_CODE_SUCCESS)
      {
        try (FileOutputStream fos = new FileOutputStream(fileZip))
        {
          DataHandler dh = result.getBinFile();
          dh.writeTo(fos);
        }
      }
      System.out.println(result.getStatusMessage());
    }
    catch (Exception e)
    {
        System.out.println("Encountered an exception: " + e.getMessage());
    }
  }

  private void delete() throws Exception
  {
    try
    {
      System.out.println("Deleting from Syrimex ROME at " + ipaddr);
      
      DeleteParams params = new DeleteParams();
      // FileDataSource opens the file only when the attachment is serialized, so a missing or
      // unreadable file surfaces during doDelete and is caught below.
      params.setBinFile(new DataHandler(new FileDataSource(file)));
      params.setTable(table);
      params.setTableID(tableID);
      params.setTableSubID(tableSubID);
      params.setOperatorID(operatorID);
      params.setFormat(format);
      params.setUsername(username);
      params.setPassword(password);
      params.setOptions(options);
      DeleteResult result = wsPort.doDelete(params);
      System.out.println(result.getStatusMessage());
    }
    catch (Exception e)
    {
      System.out.println("Encountered an exception: " + e.getMessage());
    }
  }

  void update() throws Exception
  {
    try
    {
      System.out.println("Updating Syrimex ROME at " + ipaddr);
      UpdateParams params = new UpdateParams();
      // Same upload path as delete, with the whole local file sent as an MTOM attachment.
      params.setBinFile(new DataHandler(new FileDataSource(file)));
      params.setTable(table);
      params.setTableID(tableID);
      params.setTableSubID(tableSubID);
      params.setOperatorID(operatorID);
      params.setFormat(format);
      params.setUsername(username);
      params.setPassword(password);
      params.setOptions(options);
      UpdateResult result = wsPort.doUpdate(params);
      System.out.println(result.getStatusMessage());
    }
    catch (Exception e)
    {
      System.out.println("Encountered an exception: " + e.getMessage());
    }
  }

  void replace() throws Exception
  {
    try
    {
      System.out.println("Replacing in Syrimex ROME at " + ipaddr);
      // Unlike update and delete, replace sends no operator ID or format.
      ReplaceParams params = new ReplaceParams();
      params.setBinFile(new DataHandler(new FileDataSource(file)));
      params.setTable(table);
      params.setTableID(tableID);
      params.setTableSubID(tableSubID);
      params.setUsername(username);
      params.setPassword(password);
      params.setOptions(options);
      ReplaceResult result = wsPort.doReplace(params);
      System.out.println(result.getStatusMessage());
    }
    catch (Exception e)
    {
      System.out.println("Encountered an exception: " + e.getMessage());
    }
  }

  /**
   * The caller has already checked the name pattern and the password confirmation; this method
   * only builds the request and reports the result.
   */
  private void addUser(String newUname, String pwd, int groupID) throws Exception
  {
    try
    {
      AddUserResult result = null;
      if(output)
      {
        System.out.println("Add User: " + newUname + 
                           " for Syrimex ROME at " + ipaddr);
      }
      AddUserParams params = new AddUserParams();
      params.setNewUname(newUname);
      params.setNewPword(pwd);
      params.setGroupID(groupID);
      params.setUsername(username);
      params.setPassword(password);
      result = wsPort.doAddUser(params);
      if(output)
      {
        System.out.println(result.getStatusMessage());
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }

  private void deleteUser(String uName)
  {
    try
    {
      DeleteUserResult result = null;
      if(output)
      {
        System.out.format("Delete User: %s for Syrimex ROME at %s\n", 
                          uName, ipaddr);
      }
      DeleteUserParams params = new DeleteUserParams();
      params.setUName(uName);
      params.setUsername(username);
      params.setPassword(password);
      
      result = wsPort.doDeleteUser(params);
      if(output)
      {
        System.out.println(result.getStatusMessage());
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }

  private void createTable() throws Exception
  {
    try
    {
      CreateTableResult result = null;
      if(output)
      {
        System.out.println("Create Table for Syrimex ROME at " + ipaddr);
      }
      CreateTableParams params = new CreateTableParams();
      params.setTable(table);
      params.setTableID(tableID);
      params.setTableSubID(tableSubID);
      params.setAlias(alias);
      params.setOptions(options);
      params.setUsername(username);
      params.setPassword(password);
      result = wsPort.doCreateTable(params);
      if(output)
      {
        System.out.println(result.getStatusMessage());
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }

  private void copyTable() throws Exception
  {
    try
    {
      CopyTableResult result = null;
      if(output)
      {
        System.out.println("Copy Table for Syrimex ROME at " + ipaddr);
      }
      CopyTableParams params = new CopyTableParams();
      params.setTable(table);
      params.setSourceTableID(sourceTableID);
      params.setSourceTableSubID(sourceTableSubID);
      params.setTargetTableID(targetTableID);
      params.setTargetTableSubID(targetTableSubID);
      params.setAlias(alias);
      params.setUsername(username);
      params.setPassword(password);
      result = wsPort.doCopyTable(params);
      if(output)
      {
        System.out.println(result.getStatusMessage());
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }

  private void deleteTable() throws Exception
  {
    try
    {
      DeleteTableResult result = null;
      if(output)
      {
        System.out.println("Delete Table in Syrimex ROME at " + ipaddr);
      }
      DeleteTableParams params = new DeleteTableParams();
      params.setTable(table);
      params.setUsername(username);
      params.setPassword(password);
      
      // The same table-name split as in processCommands decides whether an ID or an uploaded file
      // identifies what to delete; other names send neither.
      if("routeTableID".equals(table) || "rateTableID".equals(table))
      {
        params.setTableID(tableID);
      }
      else if("routeTableSubID".equals(table) || "rateTableSubID".equals(table))
      {
        params.setBinFile(new DataHandler(new FileDataSource(file)));
      }
      
      result = wsPort.doDeleteTable(params);

      if(output)
      {
        System.out.println(result.getStatusMessage());
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }

  private void activateTable() throws Exception
  {
    try
    {
      ActivateTableResult result = null;
      if(output)
      {
        System.out.println("Activate Table for Syrimex ROME at " + ipaddr);
      }
      ActivateTableParams params = new ActivateTableParams();
      params.setTable(table);
      params.setTableID(tableID);
      params.setTableSubID(tableSubID);
      params.setUsername(username);
      params.setPassword(password);
      result = wsPort.doActivateTable(params);
      if(output)
      {
        System.out.println(result.getStatusMessage());
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }

  private void getActiveTables() throws Exception
  {
    try
    {
      GetActiveTablesResult result = null;
      if(output)
      {
        System.out.println("Get Active Tables from Syrimex ROME at " + ipaddr);
      }
      GetActiveTablesParams params = new GetActiveTablesParams();
      params.setUsername(username);
      params.setPassword(password);
      params.setTable(table);
      result = wsPort.doGetActiveTables(params);
      // Stored before the output check so that run can return it; the result file on disk is
      // written only in interactive mode.
      xmlString = result.getResultFile();
      if(output)
      {
        System.out.println(result.getStatusMessage());
        System.out.println(xmlString);
        // Overwrites any existing file at that path with the XML text.
        FileWriter fw = new FileWriter(new File(file));
        fw.write(xmlString);
        fw.close();
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }
  
  private void getTableList() throws Exception
  {
    try
    {
      GetTableListResult result = null;
      if(output)
      {
        System.out.println("Get Table List from Syrimex ROME at " + ipaddr);
      }
      GetTableListParams params = new GetTableListParams();
      params.setUsername(username);
      params.setPassword(password);
      params.setTable(table);
      params.setTableID(tableID);
      result = wsPort.doGetTableList(params);
      xmlString = result.getResultFile();
      if(output)
      {
        System.out.println(result.getStatusMessage());
        System.out.println(xmlString);
        FileWriter fw = new FileWriter(new File(file));
        fw.write(xmlString);
        fw.close();
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }

  private void getTableIDSubID() throws Exception
  {
    try
    {
      GetTablesIDSubIDResult result = null;      
      if(output)
      {
        System.out.println("Get TableID SubID from Syrimex ROME at " + ipaddr);
      }
      GetTablesIDSubIDParams params = new GetTablesIDSubIDParams();
      params.setTable(table);
      // The -1 sentinel becomes "*"; any other value is sent as its decimal text, e.g. 7 becomes
      // "7".
      if(tableID == -1)
      {
        params.setTableID("*");
      }
      else
      {
        params.setTableID( "" + tableID);
      }
      
      params.setUsername(username);
      params.setPassword(password);
      result = wsPort.doGetTablesIDSubID(params);
      xmlString = result.getResultFile();
      if(output)
      {
        System.out.println(result.getStatusMessage());
        System.out.println(xmlString);
        FileWriter fw = new FileWriter(new File(file));
        fw.write(xmlString);
        fw.close();
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }
  
  private void queryXmlFile() throws Exception
  {
    try
    {
      QueryResult result = null;
      System.out.println("Query Syrimex ROME at " + ipaddr);
      
      QueryParams params = new QueryParams();
      params.setTable(table);
      params.setUsername(username);
      params.setPassword(password);
      params.setQueryString(query);
      result = wsPort.doTableQuery(params);
      
      // As in download, the attachment is written only on return code 200; otherwise neither the
      // status message nor a file is produced.
      if(result.getRetCode() == RET_CODE_SUCCESS)
      {
        System.out.println(result.getStatusMessage());
        try (FileOutputStream fos = new FileOutputStream(file))
        {
          DataHandler dh = result.getBinFile();
          dh.writeTo(fos);
        }
      }
    }
    catch (Exception e)
    {
      // Also prints the stack trace, and both are printed regardless of output.
      System.out.println("Encountered an exception: " + e.getMessage());
      e.printStackTrace();
    }
  }

  private void routeLookup() throws Exception
  {
    try
    {
      RouteLookupResult result = null;
      System.out.println("Route lookup from Syrimex ROME at " + ipaddr);
      
      RouteLookupParams params = new RouteLookupParams();
      params.setUsername(username);
      params.setPassword(password);
      // Needs at least SBC ID, trunk ID, ANI and DNIS, in that order; exactly 5 fields adds the
      // fifth as the routing-number code, and a sixth field or beyond is ignored. Example: "12 3
      // 5551234 5559876 " splits into 4 fields, with SBC 12 and trunk 3.
      String[] queryElements = query.split(" ");
      if(queryElements.length<4)
      {
        throw new Exception("Too few parameters, need: SBCID TrunkID ANI DNIS");
      }
      if(queryElements.length==5)
      {
        params.setRnCode(queryElements[4]);
      }
      // message comes from the -m option and is null when that option was not given.
      params.setMessage(message);
      params.setSbcID(Integer.parseInt(queryElements[0]));
      params.setTrunkID(Integer.parseInt(queryElements[1]));
      params.setAniCode(queryElements[2]);
      params.setDnisCode(queryElements[3]);

      result = wsPort.doRouteLookup(params);
      System.out.println(result.getStatusMessage());
      System.out.println(result.getResultFile());
      FileWriter fw = new FileWriter(new File(file));
      fw.write(result.getResultFile());
      fw.close();
    }
    catch (Exception e)
    {
      System.out.println("Encountered an exception: " + e.getMessage());
    }
  }

  private void vsxiRouteLookup() throws Exception
  {
    try
    {
      VsxiRouteLookupResult result = null;
      System.out.println("VSXi Route lookup from Syrimex ROME at " + ipaddr);
      
      VsxiRouteLookupParams params = new VsxiRouteLookupParams();
      params.setUsername(username);
      params.setPassword(password);
      // Field order differs from routeLookup: trunk ID, ANI, DNIS, cluster ID, with no SBC ID.
      String[] queryElements = query.split(" ");
      if(queryElements.length<4)
      {
        throw new Exception("Too few parameters, need: TrunkID ANI DNIS ClusterID");
      }
      params.setTrunkID(Integer.parseInt(queryElements[0]));
      params.setAniCode(queryElements[1]);
      params.setDnisCode(queryElements[2]);
      params.setClusterID(queryElements[3]);
      // Sends the endpoint address the client connected to as an extra request parameter.
      params.setParamIP(ipaddr);
      
      result = wsPort.doVSXiRouteLookup(params);
      // The raw result is rewritten into indented text before it is printed and saved.
      String resultStr = parseRouteLookupResults(result.getResultFile());
      System.out.println("Result File: " + resultStr);
      FileWriter fw = new FileWriter(new File(file));
      fw.write(resultStr);
      fw.close();
    }
    catch (Exception e)
    {
      System.out.println("Encountered an exception: " + e.getMessage());
    }
  }
  
  private void numberLookup() throws Exception
  {
    try
    {
      NumberLookupResult result = null;
      System.out.println("Route lookup from Syrimex ROME at " + ipaddr);
      
      NumberLookupParams params = new NumberLookupParams();
      params.setUsername(username);
      params.setPassword(password);
      params.setTable(table);
      // The single lookup argument is sent as the DNIS code for the named table.
      params.setDnisCode(query);
      result = wsPort.doNumberLookup(params);
      System.out.println(result.getStatusMessage());
      System.out.println(result.getResultFile());
      FileWriter fw = new FileWriter(new File(file));
      fw.write(result.getResultFile());
      fw.close();
    }
    catch (Exception e)
    {
      System.out.println("Encountered an exception: " + e.getMessage());
    }
  }
  private void getStats() throws Exception
  {
    try
    {
      StatsResult result = null;
      if(output)
      {
        System.out.println("Stats from Syrimex ROME at " + ipaddr);
      }
      StatsParams params = new StatsParams();
      params.setUsername(username);
      params.setPassword(password);
      // statType is the free-form second argument of the stats command, passed through unchecked.
      params.setStatType(statType);
      result = wsPort.doGetStats(params);
      xmlString = result.getResultFile();
      if(output)
      {
        System.out.println(result.getStatusMessage());
        System.out.println(result.getResultFile());
        FileWriter fw = new FileWriter(new File(file));
        fw.write(result.getResultFile());
        fw.close();
      }
    }
    catch (Exception e)
    {
      if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }
  
  private void pushVSXiClusterConfig() throws Exception
  {
    try
    {
      PushVSXiClusterConfigResult result = null;
      if(output)
      {
        System.out.println("Push VSXi Cluster Configuration from ROME at " + ipaddr);
      }
      PushVSXiClusterConfigParams params = new PushVSXiClusterConfigParams();
      params.setUsername(username);
      params.setPassword(password);
      int iClusterID = 0;
      // A non-numeric cluster ID stops the operation before any request is made; this message is
      // printed even when output is false.
      try
      {
        iClusterID = Integer.parseInt(clusterID);
      }
      catch(NumberFormatException nex)
      {
        System.out.println("Cluster ID " + clusterID + " is not a valid number.");
        return;
      }
            
      params.setClusterID(iClusterID);
      params.setSbcIDs(sbcIDs);
      // The pushVSXiClusterConfig branch never sets options, so this is the empty-string default
      // on a fresh client.
      params.setOptions(options);
      result = wsPort.doPushVSXiClusterConfig(params);
      if(output)
      {        
        System.out.println(result.getRetCode());
        System.out.println(result.getStatusMessage());
      }
    }
    catch (Exception e)
    {
      if (e == null)
        System.err.println("Session Timed out");
      else if(output)
      {
        System.out.println("Encountered an exception: " + e.getMessage());
      }
    }
  }
  
  /**
   * Turns an HTML table in the result into indented, tag-like text, one line per row, header or
   * cell. Input without any '>' yields an empty string, and null input throws
   * NullPointerException, which vsxiRouteLookup catches. Each contains test checks the original
   * text, which is safe because no replacement produces another lowercase tag. Example:
   * "<tr><td>5</td></tr>" becomes "\n  <Table Row>\n    <Table Data> 5 </Table Data>\n  </Table
   * Row>\n".
   */
  private static String parseRouteLookupResults(String results)
  {
    String finalResult = "";
    
    if (results.contains(">"))
    {
      finalResult = results;
        
      if (results.contains("<table  border=1>") || results.contains("<table border=1>"))
      {
        // Both spacings of the opening table tag are normalised; replaceAll treats the pattern as
        // a regex, and these tag strings contain no regex metacharacters.
        finalResult = finalResult.replaceAll("<table  border=1>", "<Table>");    
        finalResult = finalResult.replaceAll("<table border=1>", "<Table>");
      }
      if (results.contains("</table>"))
      {
        finalResult = finalResult.replaceAll("</table>", "\n</Table>");
      }
      if (results.contains("<br>"))
      {
        // Line breaks become real newlines before the row and cell tags are expanded.
        finalResult = finalResult.replaceAll("<br>", "\n"); 
      }
      if (results.contains("<tr>"))
      {
        finalResult = finalResult.replaceAll("<tr>", "\n  <Table Row>"); 
      }
      if (results.contains("</tr>"))
      {
        finalResult = finalResult.replaceAll("</tr>", "\n  </Table Row>\n"); 
      }
      if (results.contains("<th>"))
      {
        finalResult = finalResult.replaceAll("<th>", "\n    <Table Header> "); 
      }
      if (results.contains("</th>"))
      {
        finalResult = finalResult.replaceAll("</th>", " </Table Header> "); 
      }
      if (results.contains("<td>"))
      {
        finalResult = finalResult.replaceAll("<td>", "\n    <Table Data> "); 
      }
      if (results.contains("</td>"))
      {
        finalResult = finalResult.replaceAll("</td>", " </Table Data>");
      }

    }
    
    return finalResult;
  }
  

} // end ROME_WS_Client
