package chain.mod;

import chain.base.core.data.ChainFileInfo;
import chain.base.core.para.ChainFileFilter;
import chain.error.ChainError;

import java.util.List;

/**
 * Aspect of a module service that keeps files.
 */
public interface ResourceAspect {

    /**
     * Returns the kept files whose names match the filter's pattern.
     */
    public List<ChainFileInfo> findResources(ChainFileFilter filter) throws ChainError;
}
