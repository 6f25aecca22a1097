/*
 * Creates a JAX-WS client proxy for DisplayWebService from a WSDL location. The service and port
 * QNames are built from constants in DisplayWebService. getDisplayWebService puts a user name and
 * password into each proxy's request context before returning it.
 */
package chain.modules.display.ws;

import java.net.URL;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = DisplayWebService.WS_NAME, targetNamespace = DisplayWebService.WS_NS)
public class DisplayWebServiceClient extends Service {

    /**
     * Used by the one-argument constructor; the two-argument form lets a caller name a different
     * service QName.
     */
    private final static QName SERVICE_NAME = new QName(DisplayWebService.WS_NS, DisplayWebService.WS_NAME);

    private final static QName PORT_NAME = new QName(DisplayWebService.WS_NS, DisplayWebService.WS_PORT);

    public DisplayWebServiceClient(URL wsdlDocumentLocation) {
        this(wsdlDocumentLocation, DisplayWebServiceClient.SERVICE_NAME);
    }

    public DisplayWebServiceClient(URL wsdlDocumentLocation, QName serviceName) {
        super(wsdlDocumentLocation, serviceName);
    }

    @WebEndpoint(name = DisplayWebService.WS_PORT)
    public DisplayWebService getDisplayWebService() {
        DisplayWebService service = super.getPort(DisplayWebServiceClient.PORT_NAME, DisplayWebService.class);
        // set credentials
        Map<String, Object> rq = ((BindingProvider) service).getRequestContext();
        // The standard BindingProvider username and password properties drive HTTP basic
        // authentication, the BASIC scheme declared in DisplayWebService; every proxy gets the
        // same fixed values.
        rq.put(BindingProvider.USERNAME_PROPERTY, "admin");
        rq.put(BindingProvider.PASSWORD_PROPERTY, "PASSWORD_PLACEHOLDER");
        return service;
    }

}
