// Stand-in for the unserved Sunrise/Renletro bluetooth ID-card reader SDK: told which decode
// server (ip, port) the reader uses for a card.
package com.renletro.reader;

public interface IDecodeIDServerListener {
    void getThisServer(String ip, int port);
}
