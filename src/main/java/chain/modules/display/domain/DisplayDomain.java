/*
 * Deprecated. ENTITY_NAMES lists just one entity name, ExibitionContract.ENTITY.
 */
package chain.modules.display.domain;

import inc.chaos.data.contract.Contracts;

@Deprecated
public interface DisplayDomain extends Contracts.Domain {
    String[] ENTITY_NAMES = {
            ExibitionContract.ENTITY,
    };
}
