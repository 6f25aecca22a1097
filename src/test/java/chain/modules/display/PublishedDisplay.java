package chain.modules.display;

import chain.modules.display.ws.DisplayWebService;
import chain.modules.display.ws.DisplayWebServiceClient;

import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.ws.Endpoint;

/**
 * Test helper: publishes the web service on a free localhost port over an in-memory database and
 * connects to it with the client, as a user does.
 */
public class PublishedDisplay implements AutoCloseable {

    public final Path uploadDir;
    public final Endpoint endpoint;
    public final DisplayWebService ws;

    public PublishedDisplay() throws Exception {
        int port;
        // Port 0 lets the system choose a free port. The socket is closed before publishing so the
        // endpoint can bind the port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String address = "http://localhost:" + port + "/display";
        uploadDir = Files.createTempDirectory("display-upload");
        // The port in the database name gives each instance its own H2 memory database.
        // DB_CLOSE_DELAY=-1 keeps it alive while no connection is open. The upload folder is
        // passed with a trailing slash.
        endpoint = DisplayServer.publish(address, "jdbc:h2:mem:display" + port + ";DB_CLOSE_DELAY=-1",
                uploadDir + "/");
        // The client reads the service description from the ?wsdl address.
        ws = new DisplayWebServiceClient(new URL(address + "?wsdl")).getDisplayWebService();
    }

    @Override
    public void close() {
        // Stops only the endpoint. The memory database lasts as long as the JVM.
        endpoint.stop();
    }
}
