<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<html>
<head><title>Edit setting</title></head>
<body>
<form:form modelAttribute="etlSysConf" action="edit.do" method="post">
	<form:hidden path="id"/>
	Name <form:input path="cfgName"/><br/>
	Value <form:input path="cfgValue"/><br/>
	<input type="submit" value="Save"/>
</form:form>
<a href="list.do?method=list">Back</a>
</body>
</html>
