/*
 * The collaborative editor's page script: window.JamiEditor is what CollabEditorActivity calls,
 * window.JamiBridge (EditorBridge) is how the page reports back. A document's state is a run of
 * records, one JSON line each; a record with "html" holds the whole text, and the last one wins.
 * Each local change is sent as one such record (base64 of its UTF-8 text).
 */
(function () {
  var editor = document.getElementById('editor');
  var bridge = window.JamiBridge;
  var peers = {};
  var viewing = false;

  function encode(text) { return btoa(unescape(encodeURIComponent(text))); }
  function decode(base64) { return decodeURIComponent(escape(atob(base64))); }

  function lastHtml(base64) {
    var html = null;
    decode(base64).split('\n').forEach(function (line) {
      if (!line) return;
      try { var record = JSON.parse(line); if (typeof record.html === 'string') html = record.html; } catch (e) {}
    });
    return html;
  }

  function changed() {
    if (viewing || !bridge) return;
    bridge.onUpdate(encode(JSON.stringify({html: editor.innerHTML}) + '\n'));
  }

  function blockOf(node) {
    while (node && node !== editor) {
      if (node.nodeType === 1 && /^(H[1-3]|P|DIV|LI)$/.test(node.tagName)) return node;
      node = node.parentNode;
    }
    return null;
  }

  function report() {
    if (!bridge) return;
    var selection = window.getSelection();
    var node = selection.anchorNode;
    if (!node || !editor.contains(node)) return;
    var element = node.nodeType === 1 ? node : node.parentNode;
    var block = blockOf(node);
    var style = window.getComputedStyle(element);
    var link = element.closest ? element.closest('a') : null;
    var list = element.closest ? element.closest('ul,ol') : null;
    var header = block && /^H[1-3]$/.test(block.tagName) ? parseInt(block.tagName.charAt(1), 10) : 0;
    var size = element.style && element.style.fontSize ? parseFloat(element.style.fontSize) : 0;
    bridge.onFormat(JSON.stringify({
      defaultSize: parseFloat(window.getComputedStyle(editor).fontSize),
      formats: {
        bold: document.queryCommandState('bold'),
        italic: document.queryCommandState('italic'),
        underline: document.queryCommandState('underline'),
        strike: document.queryCommandState('strikeThrough'),
        list: list ? (list.tagName === 'OL' ? 'ordered' : 'bullet') : '',
        link: link ? link.getAttribute('href') : '',
        header: header,
        size: size,
        font: element.style && element.style.fontFamily ? element.style.fontFamily : '',
        align: block && block.style.textAlign && block.style.textAlign !== 'left' ? block.style.textAlign : ''
      }
    }));
    if (bridge.onAwareness) bridge.onAwareness(JSON.stringify({cursor: selection.anchorOffset}));
  }

  function styleSelection(property, value) {
    var selection = window.getSelection();
    if (!selection.rangeCount) return;
    var span = document.createElement('span');
    span.style[property] = value;
    span.appendChild(selection.getRangeAt(0).extractContents());
    selection.getRangeAt(0).insertNode(span);
    changed();
  }

  var COMMANDS = {
    bold: 'bold', italic: 'italic', underline: 'underline', strike: 'strikeThrough',
    bulletList: 'insertUnorderedList', orderedList: 'insertOrderedList',
    clearFormat: 'removeFormat', undo: 'undo', redo: 'redo'
  };

  window.JamiEditor = {
    command: function (name) { document.execCommand(COMMANDS[name] || name); changed(); report(); },
    setHeader: function (level) { document.execCommand('formatBlock', false, level > 0 ? 'H' + level : 'P'); changed(); report(); },
    setFontFamily: function (family) { styleSelection('fontFamily', family); report(); },
    setFontSize: function (size) { styleSelection('fontSize', size + 'px'); report(); },
    setAlign: function (align) {
      var block = blockOf(window.getSelection().anchorNode);
      if (block) { block.style.textAlign = align; changed(); }
      report();
    },
    setLink: function (url) {
      document.execCommand(url ? 'createLink' : 'unlink', false, url);
      changed(); report();
    },
    setTitle: function (name) { document.getElementById('title').textContent = name; },
    setLocalUser: function (id, name) { editor.setAttribute('data-user', name || id); },
    applyUpdate: function (base64) {
      var html = lastHtml(base64);
      if (html !== null && html !== editor.innerHTML) editor.innerHTML = html;
    },
    applyAwareness: function (peerId, clock, state, label, color) {
      peers[peerId] = {label: label, color: color};
      this.drawPeers();
    },
    removeAwareness: function (peerId) { delete peers[peerId]; this.drawPeers(); },
    drawPeers: function () {
      var box = document.getElementById('peers');
      box.textContent = '';
      Object.keys(peers).forEach(function (id) {
        var tag = document.createElement('span');
        tag.textContent = peers[id].label;
        tag.style.background = peers[id].color;
        box.appendChild(tag);
      });
    },
    showVersion: function (base64) {
      var html = lastHtml(base64);
      viewing = true;
      editor.contentEditable = 'false';
      editor.className = 'version';
      editor.innerHTML = html === null ? '' : html;
    },
    attachmentAdded: function (fileId) {
      document.execCommand('insertHTML', false, '<img src="/attachment/' + encodeURIComponent(fileId) + '">');
      changed();
    },
    fonts: function () { return ['serif', 'sans-serif', 'monospace']; },
    exportAs: function (format, name, options) {
      var attachments = [];
      Array.prototype.forEach.call(editor.querySelectorAll('img'), function (img) {
        var src = img.getAttribute('src') || '';
        if (src.indexOf('/attachment/') === 0) attachments.push(decodeURIComponent(src.substring(12)));
      });
      var text;
      if (format === 'html') {
        var title = document.createElement('title');
        title.textContent = name;
        text = '<!DOCTYPE html><html><head><meta charset="utf-8">' + title.outerHTML + '</head><body>' + editor.innerHTML + '</body></html>';
      } else if (format === 'md') {
        text = Array.prototype.map.call(editor.childNodes, function (node) {
          var line = node.textContent;
          if (node.nodeType === 1 && /^H[1-3]$/.test(node.tagName)) return '#'.repeat(+node.tagName.charAt(1)) + ' ' + line;
          if (node.nodeType === 1 && node.tagName === 'IMG') return '![](' + node.getAttribute('src') + ')';
          return line;
        }).join('\n\n');
        attachments = [];
      } else {
        text = editor.innerText;
        attachments = [];
      }
      return {scheme: 'collab', text: text, attachments: attachments};
    }
  };

  editor.addEventListener('input', function () { changed(); report(); });
  document.addEventListener('selectionchange', report);
  if (bridge) bridge.onReady();
})();
