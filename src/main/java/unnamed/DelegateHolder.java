/*
 * Holds one TokenProvider built from the local and remote file providers and the utilities.
 */
package unnamed;

public final class DelegateHolder {

  public final TokenProvider processor;

  public DelegateHolder(LocalFileProvider localFileProvider, RemoteFileProvider remoteFileProvider,
      ProviderUtils utils) {
    processor = new TokenProvider(localFileProvider, remoteFileProvider, utils, (byte) 1);
  }

}
