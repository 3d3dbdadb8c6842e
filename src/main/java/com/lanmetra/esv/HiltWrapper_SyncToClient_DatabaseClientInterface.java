/*
 * Declares SyncToClient.DatabaseClientInterface again under its own type name, adding no members.
 */
package com.lanmetra.esv;

public interface HiltWrapper_SyncToClient_DatabaseClientInterface extends SyncToClient.DatabaseClientInterface {}
