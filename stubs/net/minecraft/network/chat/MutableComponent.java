// Stand-in for Minecraft's MutableComponent (text, or a translation key with %s arguments, plus style and siblings).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private final String text, key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public Style getStyle() { return style; }

    public MutableComponent m_130940_(ChatFormatting f) {
        style = style.applyFormat(f);
        return this;
    }

    public MutableComponent append(Component c) {
        siblings.add(c);
        return this;
    }

    public MutableComponent m_7220_(Component c) { return append(c); }
    public MutableComponent m_130946_(String s) { return append(Component.literal(s)); }

    public String getString() {
        StringBuilder b = new StringBuilder();
        if (key == null) b.append(text);
        else {
            Matcher m = ARG.matcher(Language.getInstance().getOrDefault(key));
            int next = 0;
            while (m.find()) {
                String r = "%";
                if (m.group(2).equals("s")) {
                    int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                    // A missing argument becomes empty text here, while the real translation
                    // treats an out-of-range index as a format error.
                    Object a = i < args.length ? args[i] : "";
                    r = a instanceof Component c ? c.getString() : String.valueOf(a);
                }
                m.appendReplacement(b, Matcher.quoteReplacement(r));
            }
            m.appendTail(b);
        }
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }
}
