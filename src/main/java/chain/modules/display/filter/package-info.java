/**
 * Puts this package's JAXB-mapped filter types and elements under one XML namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/chain/modules/display")
package chain.modules.display.filter;

import javax.xml.bind.annotation.XmlSchema;
