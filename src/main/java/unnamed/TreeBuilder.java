/*
 * Builds a jsoup Document from a stream of tokens. initialiseParse sets up a fresh document,
 * tokeniser, token processor and open-element stack. runParser then pulls tokens one at a time and
 * passes each to the subclass's process, while the helpers report errors or create start and end
 * tags. The open-element stack is shared state: currentElement reads its top, popStackElement
 * removes it, and the document stands in when the stack is empty. initialiseParse must run before
 * runParser, because every field runParser reads is set there.
 */
package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public abstract class TreeBuilder {

    public xc0 tokeniser;
    public Document document;
    /**
     * Open elements, newest last; once end of input has emptied it, it is set to null, and
     * runParser takes that null as its signal to release the reader.
     */
    public ArrayList stack;
    public String baseUri;
    public lg4 currentToken;
    public t73 options;
    public kd4 settings;
    public ng4 tokenProcessor;
    public u73 parser;

    /**
     * Reused end-tag token; processEndTag allocates a fresh one only when this instance is the
     * token currently being processed.
     */
    public final hg4 endTag = new hg4(3, this);
    public ig4 startTag;

    public List getChildren() {
        return this.document.h();
    }

    public final Element currentElement() {
        int size = this.stack.size();
        // With an empty stack the document itself is returned as the current parent.
        return size > 0 ? (Element) this.stack.get(size - 1) : this.document;
    }

    public final boolean isInHtmlElement(String name) {
        // An empty stack answers false, even though currentElement would fall back to the
        // document.
        if (this.stack.size() == 0) {
            return false;
        }
        Element element = currentElement();
        if (element != null) {
            id4 tag = element.H;
            // Both the tag name and the XHTML namespace must match, so a same-named element in
            // another namespace answers false.
            if (tag.C.equals(name) && tag.A.equals("http://www.w3.org/1999/xhtml")) {
                return true;
            }
        }
        return false;
    }

    public int maxDepth() {
        return 512;
    }

    public String getDefaultNamespace() {
        return "http://www.w3.org/1999/xhtml";
    }

    public t73 getDefaultParseSettings() {
        return t73.H;
    }

    public kd4 createSettings() {
        return new kd4(kd4.d, null);
    }

    public final void error(String message, Object... args) {
        s73 errors = this.parser.B;
        // Messages are recorded only while errors.a() returns true; otherwise they are dropped
        // without building an l5.
        if (errors.a()) {
            errors.add(new l5(this.tokeniser, message, args));
        }
    }

    public void initialiseParse(Reader reader, String baseUri, u73 parser) {
        Utf8Bytes.w(baseUri, "baseUri");
        TreeBuilder treeBuilder = parser.A;
        // The namespace comes from the tree builder held in parser.A, which need not be this
        // instance.
        this.document = new Document(treeBuilder.getDefaultNamespace(), baseUri);
        this.document.e0 = parser;
        this.parser = parser;
        this.options = parser.C;
        this.tokeniser = new xc0(reader);
        xc0 characterReader = this.tokeniser;
        characterReader.Z = null;
        this.tokenProcessor = new ng4(this);
        this.stack = new ArrayList(32);
        kd4 tagSettings = parser.H;
        // Tag settings are created once per parser and cached in parser.H, so later parses with
        // the same parser reuse them.
        if (tagSettings == null) {
            tagSettings = treeBuilder.createSettings();
            parser.H = tagSettings;
        }
        this.settings = tagSettings;
        ig4 initialTag = new ig4(2, this);
        this.startTag = initialTag;
        this.currentToken = initialTag;
        this.baseUri = baseUri;
    }

    public void reset() {
    }

    public TreeBuilder newInstance() {
        return new w32();
    }

    public Element popStackElement() {
        int size = this.stack.size() - 1;
        return (Element) this.stack.remove(size);
    }

    public abstract boolean process(lg4 token);

    public final boolean processEndTag(String name) {
        lg4 current = this.currentToken;
        jg4 reusableTag = this.endTag;
        // If the reusable end tag is the token still being processed, for example during a nested
        // call from process, reusing it would change that token, so a new hg4 is built instead.
        if (current == reusableTag) {
            jg4 freshTag = new hg4(3, this);
            freshTag.j(name);
            return process(freshTag);
        }
        reusableTag.m();
        reusableTag.j(name);
        return process(reusableTag);
    }

    public final void processStartTag(String name) {
        ig4 reusableTag = this.startTag;
        // Same reuse rule as processEndTag, applied to the shared start tag; the result of process
        // is discarded here.
        if (this.currentToken == reusableTag) {
            jg4 freshTag = new ig4(2, this);
            freshTag.j(name);
            process(freshTag);
            return;
        }
        reusableTag.m();
        reusableTag.j(name);
        process(reusableTag);
    }

    public final void runParser() {
        while (true) {
            // token type 7 ends the input: unwind the stack, then release the reader
            if (this.currentToken.a == 7) {
                ArrayList openElements = this.stack;
                // Unwinding takes several passes: each pass pops one element, an empty stack
                // becomes null, and the null stack then closes the reader and clears the fields; a
                // null tokeniser means this already happened, so the method just returns.
                if (openElements == null) {
                    xc0 characterReader = this.tokeniser;
                    if (characterReader == null) {
                        return;
                    }
                    characterReader.close();
                    this.tokeniser = null;
                    this.tokenProcessor = null;
                    this.stack = null;
                    return;
                }
                if (openElements.isEmpty()) {
                    this.stack = null;
                    continue;
                }
                popStackElement();
                continue;
            }
            ng4 processor = this.tokenProcessor;
            dg4 bufferedToken = processor.k;
            lg4 token = bufferedToken;
            // The processor is stepped until its e flag is set; each step calls c on processor.c
            // with the processor and processor.a.
            while (!processor.e) {
                processor.c.c(processor, processor.a);
            }
            // When bufferedToken.d.j() is false, the flag is cleared and processor.d is the token
            // handed on; otherwise bufferedToken itself is used.
            if (!bufferedToken.d.j()) {
                processor.e = false;
                token = processor.d;
            }
            this.currentToken = token;
            process(token);
            token.f();
        }
    }

    public final id4 createElementFor(ig4 tag) {
        // Tags resolve through the tag settings, using the token's d.q() value, its e value, the
        // default namespace and options.B.
        return this.settings.d(tag.d.q(), tag.e, getDefaultNamespace(), this.options.B);
    }
}
