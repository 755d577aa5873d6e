package unnamed;

import java.io.Serializable;

/**
 * Domyślna obsługa "pretty-printing" json, tj.
 * z wcięciami oddzielającymi elementy.
 */
public class JsonPrettyPrinter implements JsonFormatter, JsonSerializable, Serializable {

    public static interface Indenter {
        public boolean isInline();

        public void writeIndentation(JsonGenerator jg, int level);
    }

    public static class NoIndenter implements Indenter, Serializable {
        public static final NoIndenter instance = new NoIndenter();
        @Override
        public boolean isInline() { return true; }
        @Override
        public void writeIndentation(JsonGenerator jg, int level) { }
    }

    /**
     * Writes a single space instead of a line break. Both indenters report inline, so indentLevel
     * never changes while they are used.
     */
    public static class FixedSpaceIndenter extends NoIndenter {
        public static final FixedSpaceIndenter instance2 = new FixedSpaceIndenter();
        @Override
        public boolean isInline() { return true; }
        @Override
        public void writeIndentation(JsonGenerator jg, int level) {
            jg.I0(' ');
        }
    }

    /**
     * Domyślny odstęp, używany, gdy nie przekazano żadnej innej wartości domyślnej.
     */
    public static final SeparatorString DEFAULT_ROOT_VALUE_SEPARATOR = new SeparatorString(" ");

    /**
     * Wcięcie używane dla elementów tablicy.
     */
    public Indenter arrayIndenter = FixedSpaceIndenter.instance2;

    /**
     * Wcięcie używane dla pól obiektu.
     */
    public Indenter objectIndenter = nl0.v;

    /**
     * Separator pola i wartości otoczony spacjami.
     */
    public String objectFieldValueSeparatorWithSpaces;

    /**
     * Tymczasowy licznik używany podczas iterowania po tablicach i obiektach,
     * służy do zarządzania wcięciem.
     */
    public transient int indentLevel;

    /**
     * Definiuje, czy dodać spacje przed i po separatorze pola wartości
     */
    public boolean spacesInObjectEntries = true;

    /**
     * Opcjonalny separator zapisywany po wartości root;
     * null wyłącza rozdzielanie.
     */
    public final SerializedString rootSeparator;
    public Separators separators;
    /**
     * Domyślny konstruktor, który używa domyślnych separatorów
     * (dla odstępu root {@link #DEFAULT_ROOT_VALUE_SEPARATOR})
     */
    public JsonPrettyPrinter() {
        this(DEFAULT_ROOT_VALUE_SEPARATOR);
    }

    public JsonPrettyPrinter(SerializedString rootSeparator) {
        this.rootSeparator = rootSeparator;
        withSeparators(JsonFormatter.g);
    }

    public JsonPrettyPrinter withSeparators(Separators separators) {
        this.separators = separators;
        // Precomputed once per separators. For example, if d() returns ':', this holds " : ".
        this.objectFieldValueSeparatorWithSpaces = " "+separators.d()+" ";
        return this;
    }

    /**
     * Robi kopię istniejącej drukarki z nowym separatorem root
     * @param rootSeparator Nowy separator root
     */
    public JsonPrettyPrinter(JsonPrettyPrinter base, SerializedString rootSeparator) {
        arrayIndenter = base.arrayIndenter;
        objectIndenter = base.objectIndenter;
        spacesInObjectEntries = base.spacesInObjectEntries;
        indentLevel = base.indentLevel;
        separators = base.separators;
        objectFieldValueSeparatorWithSpaces = base.objectFieldValueSeparatorWithSpaces;
        this.rootSeparator = rootSeparator;
    }

    public JsonPrettyPrinter(JsonPrettyPrinter base) {
        this(base, base.rootSeparator);
    }

    /**
     * Zapisuje separator root ustawiony w konstruktorze
     * (domyślnie pojedyncza spacja), o ile nie jest null.
     */
    @Override
    public void writeRootSeparator(JsonGenerator jg)
    {
        if (rootSeparator != null) {
            jg.J0(rootSeparator);
        }
    }
    
    @Override
    public void writeStartObject(JsonGenerator jg)
    {
        jg.I0('{');
        // Depth is tracked only for indenters that are not inline. It must stay paired with the
        // decrement in writeEndObject.
        if (!objectIndenter.isInline()) {
            ++indentLevel;
        }
    }

    @Override
    public void writeObjectEntrySeparator(JsonGenerator jg)
    {
        jg.I0(separators.c());
        objectIndenter.writeIndentation(jg, indentLevel);
    }
    
    @Override
    public void writeObjectFieldValueSeparator(JsonGenerator jg)
    {
        if (spacesInObjectEntries) {
            jg.K0(objectFieldValueSeparatorWithSpaces);
        } else {
            jg.I0(separators.d());
        }
    }
    
    @Override
    public void writeEndObject(JsonGenerator jg, int nrOfEntries)
    {
        // Decrementing before the indentation puts the closing brace at the opening brace's level.
        if (!objectIndenter.isInline()) {
            --indentLevel;
        }
        // An empty object is written as "{ }" with no indentation.
        if (nrOfEntries > 0) {
            objectIndenter.writeIndentation(jg, indentLevel);
        } else {
            // unikaj wcięcia dla pustych obiektów
            jg.I0(' ');
        }
        jg.I0('}');
    }

    @Override
    public void writeStartArray(JsonGenerator jg)
    {
        // Depth is raised before '[' here, but after '{' in objects. The bracket itself does not
        // use the level, so the order has no effect.
        if (!arrayIndenter.isInline()) {
            ++indentLevel;
        }
        jg.I0('[');
    }
    
    @Override
    public void writeArrayValueSeparator(JsonGenerator jg)
    {
        jg.I0(separators.b());
        arrayIndenter.writeIndentation(jg, indentLevel);
    }

    @Override
    public void writeEndArray(JsonGenerator jg, int nrOfValues)
    {
        if (!arrayIndenter.isInline()) {
            --indentLevel;
        }
        // An empty array is written as "[ ]".
        if (nrOfValues > 0) {
            arrayIndenter.writeIndentation(jg, indentLevel);
        } else {
            // unikać wcięcia dla pustych tablic
            jg.I0(' ');
        }
        jg.I0(']');
    }

    @Override
    public void writeArrayIndent(JsonGenerator jg)
    {
        arrayIndenter.writeIndentation(jg, indentLevel);
    }

    @Override
    public void writeObjectIndent(JsonGenerator jg)
    {
       objectIndenter.writeIndentation(jg, indentLevel);
    }

    @Override
    public JsonPrettyPrinter createCopy() {
        return new JsonPrettyPrinter(this);
    }

}
