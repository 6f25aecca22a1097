package chain.error;

/**
 * Checked error of the chain modules; over SOAP it travels as its message, and the client
 * rebuilds it from that message.
 */
public class ChainError extends Exception {

    public ChainError() {
    }

    /**
     * The message is all the state this error keeps, so it carries the whole error.
     */
    public ChainError(String message) {
        super(message);
    }

}
