/*
 * Lets greenDAO store an entity's List<ImageBean> as one JSON text column, using a single Gson
 * instance for both directions. A null value maps to null each way.
 */
package com.galronex.f8laike.db;

import com.galronex.f8laike.entity.bean.ImageBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 自定义字段转换器
 * List<ImageBean>类型到String类型的转换器
 */
public class ListConverter implements PropertyConverter<List<ImageBean>, String> {

    private final Gson gson = new Gson();

    /**
     * 将数据取出时字符串转化成对应的数据实体类，存入bean对应的成员属性中
     */
    @Override
    public List<ImageBean> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds ImageBean
        // objects instead of generic maps.
        Type listType = new TypeToken<List<ImageBean>>() {}.getType();
        return databaseValue == null ? null : gson.fromJson(databaseValue, listType);
    }

    /**
     * 存入时将数据实体类转化成json字符串，存入到数据库
     */
    @Override
    public String convertToDatabaseValue(List<ImageBean> entityProperty) {
        // An empty list is written as "[]", not null, so it reads back as an empty list.
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
