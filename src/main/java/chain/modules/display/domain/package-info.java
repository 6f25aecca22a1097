/**
 * Sets the default JAXB XML namespace for this package's mapped domain classes.
 */
@XmlSchema(namespace = "http://www.vendor.example/chain/modules/display")
package chain.modules.display.domain;

import javax.xml.bind.annotation.XmlSchema;
