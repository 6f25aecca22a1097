package inc.chaos.data.contract;

/**
 * Descriptors of the data contracts: an application, its domain and its entities.
 */
public interface Contracts {

    /** Contract of an application. */
    interface Application {
    }

    /** Contract of a domain: the entities of an application. */
    interface Domain {
    }

    /** Contract of an entity: its names, its fields and its levels of detail. */
    interface Entity {

        String getName();

        String getShortName();

        String getDesc();

        /**
         * Field names and levels come as arrays in whatever order the implementation gives.
         */
        String[] getFieldNames();

        String[] getLevels();
    }
}
