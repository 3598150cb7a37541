/*
 * Abstract database type that declares one accessor for each DAO, and every data-access call in
 * the document starts from one of them; DbInstance hands out an instance through App.getDB(). Room
 * only provides accessors that are declared abstract here, so a new DAO needs its own abstract
 * method added to this list.
 */
package com.ixvilix.emaq.db;

import androidx.room.RoomDatabase;

import com.ixvilix.emaq.db.dao.CasesDAO;
import com.ixvilix.emaq.db.dao.CheckListDAO;
import com.ixvilix.emaq.db.dao.FormDAO;
import com.ixvilix.emaq.db.dao.GroupDAO;
import com.ixvilix.emaq.db.dao.InspeccionDAO;
import com.ixvilix.emaq.db.dao.MachineDAO;
import com.ixvilix.emaq.db.dao.ObjListDAO;
import com.ixvilix.emaq.db.dao.SafetiesDAO;
import com.ixvilix.emaq.db.dao.SafetyListDAO;
import com.ixvilix.emaq.db.dao.StatusesDAO;
import com.ixvilix.emaq.db.dao.SyncDAO;
import com.ixvilix.emaq.db.dao.TypeDAO;
import com.ixvilix.emaq.db.dao.UserCasesDAO;

/**
 * Abstract: Room supplies the implementation and each DAO. listDAO returns an ObjListDAO.
 */
public abstract class EmaqDb extends RoomDatabase {
    public abstract MachineDAO machineDAO();
    public abstract FormDAO formDAO();
    public abstract GroupDAO groupDAO();
    public abstract TypeDAO typeDAO();
    public abstract StatusesDAO statusesDAO();
    public abstract InspeccionDAO inspeccionDAO();
    public abstract ObjListDAO listDAO();
    public abstract SyncDAO syncDAO();
    public abstract CasesDAO casesDAO();
    /**
     * The accessor name is singular (userCaseDAO) but it returns UserCasesDAO, so callers must use
     * this exact name.
     */
    public abstract UserCasesDAO userCaseDAO();
    public abstract SafetyListDAO safetyListDAO();
    public abstract SafetiesDAO safetiesDAO();
    public abstract CheckListDAO checkListDAO();
}
