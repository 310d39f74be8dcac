/*
 * Holds createRole's callback, which has no failure method.
 */
package com.dralato.release.service;

public class CreateRoleService {
    public interface CreateRoleListener {
        void onSuccess();
    }
}
