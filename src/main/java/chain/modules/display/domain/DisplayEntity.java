/*
 * Entity kinds of the display module as resource lookups. Each constant's system name is its
 * lower-cased name, and its message key adds that name to a fixed prefix.
 */
package chain.modules.display.domain;

import inc.chaos.res.ResLookUp;

public enum DisplayEntity implements ResLookUp {
    EXIBIT,
    EXIBITION,
    FUND,
    SHOWCASE,
    INDEX,
    MARK,
    SHOWN;

    /**
     * For example, SHOWCASE gives the system name "showcase" and the message key
     * "display.entity.showcase". The bundle name is this enum's fully qualified class name.
     */
    @Override
    public String getSysName() {
        return name().toLowerCase();
    }

    @Override
    public String getMsgKey() {
        return "display.entity."+getSysName();
    }

    @Override
    public String getBundleName() {
        return DisplayEntity.class.getName();
    }
}
