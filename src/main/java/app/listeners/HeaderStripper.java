package app.listeners;

public final class HeaderStripper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String header;

    public HeaderStripper(String header) {
        super(1);
        this.header = header;
    }

    /**
     * Example: header "Home\n(1 2)" matches items containing "\n(1 2)"; a header without "\n"
     * throws.
     */
    @Override
    public Object invoke(Object o) {
        String item = (String) o;
        // True when the item contains the part of the header after its last line break
        String coordinates = header.substring(header.lastIndexOf("\n"));
        return item.contains(coordinates);
    }
}
