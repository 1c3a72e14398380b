package cn.cyvotor.library.base;

/**
 * @describe BaseModel接口类
 */
public interface IXDModel {

}
