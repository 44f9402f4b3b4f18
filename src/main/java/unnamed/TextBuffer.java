package unnamed;

public class TextBuffer extends StateHolder {
  public static final String NUL_CHAR = String.valueOf('\u0000');

  public final MultiTypeHolder buffer;

  @Override
  public final void reset() {
    this.savedIndex = -1;
    this.lastIndex = -1;
    this.buffer.resetBuffers();
  }

  @Override
  public String toString() {
    return this.buffer.takeContent();
  }

  public TextBuffer(TextBuffer other) {
    super(5);
    this.buffer = new MultiTypeHolder((byte) 8);
    this.savedIndex = other.savedIndex;
    this.lastIndex = other.lastIndex;

    String content = other.buffer.takeContent();
    this.buffer.resetBuffers();
    this.buffer.primary = content;
  }

  public TextBuffer() {
    super(5);
    this.buffer = new MultiTypeHolder((byte) 8);
  }
}
