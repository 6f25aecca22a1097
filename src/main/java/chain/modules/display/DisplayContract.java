/*
 * A deprecated marker interface with no members of its own, extending Contracts.Application.
 */
package chain.modules.display;

import inc.chaos.data.contract.Contracts;

@Deprecated
public interface DisplayContract extends Contracts.Application {

}
