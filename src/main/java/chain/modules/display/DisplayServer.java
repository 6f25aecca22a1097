package chain.modules.display;

import chain.error.ChainError;
import chain.modules.display.service.DisplayServiceBean;
import chain.modules.display.ws.DisplayWebServiceBean;

import javax.xml.ws.Endpoint;

import org.h2.jdbcx.JdbcConnectionPool;

/**
 * Start of the display module: reads the settings, creates the schema where absent and publishes
 * the web service with the JDK's HTTP server.
 */
public class DisplayServer {

    /** Setting: the address that the web service is published at. */
    public static final String CFG_ADDRESS = "display.address";
    public static final String CFG_ADDRESS_DEFAULT = "http://localhost:8080/display";

    /** Setting: the JDBC URL of the database. */
    public static final String CFG_JDBC_URL = "display.jdbcUrl";
    /**
     * A relative H2 file URL: the database files lie in the working directory of the process.
     */
    public static final String CFG_JDBC_URL_DEFAULT = "jdbc:h2:./display";

    public static void main(String[] args) throws ChainError {
        String address = System.getProperty(CFG_ADDRESS, CFG_ADDRESS_DEFAULT);
        publish(address, System.getProperty(CFG_JDBC_URL, CFG_JDBC_URL_DEFAULT),
                System.getProperty(DisplayCode.CFG_UPLOAD_DIR, DisplayCode.CFG_UPLOAD_DEFAULT));
        // Reached only once publishing succeeded; a failure throws before this line.
        System.out.println("WSDL: " + address + "?wsdl");
    }

    /**
     * Creates the schema and the two beans, and publishes the web service at the address.
     */
    public static Endpoint publish(String address, String jdbcUrl, String uploadDir) throws ChainError {
        DisplayServiceBean service = new DisplayServiceBean(JdbcConnectionPool.create(jdbcUrl, "sa", ""), uploadDir);
        // Runs before publishing, so no request can reach tables that are not yet there.
        service.createSchema();
        return Endpoint.publish(address, new DisplayWebServiceBean(service));
    }
}
