package chain.error;

/**
 * A message of a module: its key in the module's bundle and its parameters.
 */
public abstract class MsgLookUpChain {

    // Ключ сообщения
    private String msgKey;
    // Параметры сообщения
    private Object[] msgParas;

    public MsgLookUpChain() {
    }

    public MsgLookUpChain(String msgKey) {
        // An empty array rather than null, so the parameters are never null when only a key is
        // given.
        this(msgKey, new Object[0]);
    }

    public MsgLookUpChain(String msgKey, Object[] msgParas) {
        this.msgKey = msgKey;
        // The array is kept as passed, not copied; later changes to it show in the message.
        this.msgParas = msgParas;
    }

    public MsgLookUpChain(String msgKey, Object msgPara0) {
        this(msgKey, new Object[] {msgPara0});
    }

    public MsgLookUpChain(String msgKey, Object msgPara0, Object msgPara1) {
        this(msgKey, new Object[] {msgPara0, msgPara1});
    }

    public MsgLookUpChain(String msgKey, Object msgPara0, Object msgPara1, Object msgPara2) {
        this(msgKey, new Object[] {msgPara0, msgPara1, msgPara2});
    }

}
