/*
 * Suspension frame for ConfigRepository.setConfigDataFromDataStore, whose fields hold values for
 * that method. invokeSuspend stores the resumed value in result, ORs Integer.MIN_VALUE into
 * stateBits and calls the method again with null and this frame, returning whatever it returns.
 */
package app.presets;

import ac.a_2;

import ca.m_2;

import ub.e_2;

import wb.c_2;

public final class ContinuationA extends c_2 {
    public a_2 callback;
    public String errorMessage;
    public String fileName;
    public final ConfigRepository host;
    public String key;
    public String label;
    public ConfigRepository owner;
    public String pageName;
    public String presetName;
    public m_2 repository;
    public Object result;
    public int stateBits;
    public String title;
    public String value;

    public ContinuationA(ConfigRepository configRepository, e_2 continuation) {
        super(continuation);
        this.host = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.setConfigDataFromDataStore(null, this);
    }
}
