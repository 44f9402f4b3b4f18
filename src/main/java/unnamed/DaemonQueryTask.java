/*
 * Runs one of three lookups chosen by kind, as a Callable that can be handed to an executor. The
 * input is an account id for kinds 0 and 1 and free text otherwise. Kind 0 returns the account
 * template in native form, kind 1 a list of Codec, and any other kind the first link found in
 * the text.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public final class DaemonQueryTask implements Callable {
    public final byte kind;
    public final String input;

    public DaemonQueryTask(String str, byte b) {
        this.kind = b;
        this.input = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        byte b = this.kind;
        String accountId = this.input;
        switch (b) {
            case 0:
                return JamiService.getAccountTemplate(accountId).toNative();
            case 1:
                AbstractCollection<Long> activeCodecList = JamiService.getActiveCodecList(accountId);
                Iterable<Long> codecList = JamiService.getCodecList();
                codecList.getClass();
                // The result list is presized from CollectionUtils.sizeOrDefault on the daemon's full
                // codec list.
                int iSizeOf = CollectionUtils.sizeOrDefault(codecList, 10);
                ArrayList arrayList = new ArrayList(iSizeOf);
                for (Long l : codecList) {
                    l.getClass();
                    long jLongValue = ((Number) l).longValue();
                    StringMap codecDetails = JamiService.getCodecDetails(accountId, l);
                    codecDetails.getClass();
                    // Every codec the daemon knows is listed, not only active ones. Each is
                    // flagged active when it appears in this account's active list, and its
                    // details are fetched per account.
                    boolean zContains = activeCodecList.contains(l);
                    Codec codecInfo = new Codec(jLongValue, codecDetails, zContains);
                    arrayList.add(codecInfo);
                }
                return arrayList;
            default:
                ArrayList arrayList2 = new ArrayList();
                Matcher matcher = android.util.Patterns.WEB_URL.matcher(accountId);
                while (matcher.find()) {
                    String urlCandidate = matcher.group();
                    int iStart = matcher.start();
                    urlCandidate.getClass();
                    if (!StringUtils.startsWith(urlCandidate, "http://", true) && !StringUtils.startsWith(urlCandidate, "https://", true)) {
                        // Matches directly preceded by '@' are skipped.
                        if (iStart > 0 && accountId.charAt(iStart - 1) == '@') {
                            continue;
                        }
                        arrayList2.add("https://".concat(urlCandidate));
                        continue;
                    }
                    arrayList2.add(urlCandidate);
                }
                // Links are collected in text order, and only the first is returned through
                // UrlUtils.firstOrNull.
                return UrlUtils.firstOrNull(arrayList2);
        }
    }
}
