/*
 * Runnable with two roles, chosen by kind. Kind 0 parses a JSON format report and mirrors it into
 * the activity's toolbar state. Any other kind queues the payload on the activity's pendingItems.
 */
package unnamed;

import cx.ring.client.CollabEditorActivity;

import org.json.JSONObject;

public final class CollabEditorTask implements Runnable {
  public final byte kind;
  public final CollabEditorActivity activity;
  public final String payload;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        Object result;
        // A parse failure is caught into a FailureHolder instead of being thrown. Any failure
        // makes the task return without touching the UI, and so does a missing "formats" object.
        try {
          result = new JSONObject(this.payload);
        } catch (Throwable t) {
          result = new FailureHolder(t);
        }
        JSONObject json = (JSONObject) (result instanceof FailureHolder ? null : result);
        if (json == null) return;

        JSONObject jSONObject = json.optJSONObject("formats");
        if (jSONObject == null) return;

        // The link is stored in lastFontFamily. optString gives an empty string for a missing key,
        // so the link toggle below is on only when a non-empty link is present.
        String link = jSONObject.optString("link");

        link.getClass();

        this.activity.lastFontFamily = link;

        EditorBinding uVar = this.activity.binding;
        if (uVar == null) {
          Logger2.throwUninitialized("binding");
          throw null;
        }
        // Each toggle re-reads binding from the activity and reports an uninitialized binding if
        // it is null. Missing boolean keys read as false.
        CollabEditorActivity.setToggleState(uVar.firstToolButton, jSONObject.optBoolean("bold"));

        EditorBinding uVar2 = this.activity.binding;
        if (uVar2 == null) {
          Logger2.throwUninitialized("binding");
          throw null;
        }
        CollabEditorActivity.setToggleState(uVar2.fifthToolButton, jSONObject.optBoolean("italic"));

        EditorBinding uVar3 = this.activity.binding;
        if (uVar3 == null) {
          Logger2.throwUninitialized("binding");
          throw null;
        }
        CollabEditorActivity.setToggleState(uVar3.tenthToolButton, jSONObject.optBoolean("underline"));

        EditorBinding uVar4 = this.activity.binding;
        if (uVar4 == null) {
          Logger2.throwUninitialized("binding");
          throw null;
        }
        CollabEditorActivity.setToggleState(uVar4.ninthToolButton, jSONObject.optBoolean("strike"));

        String list = jSONObject.optString("list");

        EditorBinding uVar5 = this.activity.binding;
        if (uVar5 == null) {
          Logger2.throwUninitialized("binding");
          throw null;
        }
        // At most one list button is turned on: "bullet" or "ordered". Any other value leaves both
        // off.
        CollabEditorActivity.setToggleState(uVar5.secondToolButton, Logger2.areEqual(list, "bullet"));

        EditorBinding uVar6 = this.activity.binding;
        if (uVar6 == null) {
          Logger2.throwUninitialized("binding");
          throw null;
        }
        CollabEditorActivity.setToggleState(uVar6.seventhToolButton, Logger2.areEqual(list, "ordered"));

        EditorBinding uVar7 = this.activity.binding;
        if (uVar7 == null) {
          Logger2.throwUninitialized("binding");
          throw null;
        }
        CollabEditorActivity.setToggleState(uVar7.sixthToolButton, this.activity.lastFontFamily.length() > 0);

        // Missing numbers fall back to defaults: header to 0, size to 0.0, and defaultSize to the
        // current defaultFontSize. defaultSize is read from the outer object, not from formats.
        this.activity.fontSizeIndex = jSONObject.optInt("header");


        String font = jSONObject.optString("font");
        font.getClass();
        this.activity.fontFamily = font;

        this.activity.fontSize = jSONObject.optDouble("size", 0.0);

        String align = jSONObject.optString("align");
        align.getClass();

        this.activity.alignment = align;

        int optInt = json.optInt("defaultSize", this.activity.defaultFontSize);
        this.activity.defaultFontSize = optInt;

        // updateToolbar runs last, so it sees every field set above.
        this.activity.updateToolbar();
        return;
      }
      default: {
        this.activity.pendingItems.add(this.payload);
        return;
      }
    }
  }

  public CollabEditorTask(CollabEditorActivity activity_, String payload_, byte kind_) {
    this.kind = kind_;
    this.activity = activity_;
    this.payload = payload_;
  }
}
